/*
 * Checks that Splash_Screen hides its action bar and starts nothing at first. After one second of
 * main-looper time it must have started MainActivity and be finishing.
 */
package com.brasator.pmawasyojana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    @Test
    public void opensMainActivityAfterOneSecondAndFinishes() {
        Splash_Screen splash = Robolectric.setupActivity(Splash_Screen.class);
        assertFalse(splash.getSupportActionBar().isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // idleFor moves the main looper's clock 1 s ahead and runs tasks due by then, so a splash
        // delay longer than one second would fail here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
