/*
 * A runnable entry point, from main or as a JUnit test, that follows the app's chain of activity
 * starts under Robolectric from the launcher intent. Robolectric records starts but does not
 * perform them, so each recorded intent is built into a live activity in turn. The last activity
 * built is printed, with every caption of its list if it has one.
 */
package com.brasator.pmawasyojana;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app on Robolectric as a launcher would: the launch intent opens the launcher activity,
 * each activity started is handed on, 1 s passes each time. Prints the screen in front and its list.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        JUnitCore.main(Start.class.getName());
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent names the manifest's launcher activity, whose class is then loaded by
        // name.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity front = null;
        // The loop ends when a screen starts nothing within its second. Starts from every context
        // are recorded once, so reading them from the application catches those of each activity.
        for (; intent != null; intent = shadowOf(app).getNextStartedActivity()) {
            front = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // One second covers the splash's timed start before the loop checks for a started
            // activity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        System.out.println("In front: " + front.getClass().getSimpleName());
        RecyclerView list = front.findViewById(R.id.recyclerView);
        // list is null when the front screen has no recyclerView, and then no rows are printed.
        for (int i = 0; list != null && i < list.getAdapter().getItemCount(); i++) {
            // Each row is bound into a fresh holder, so every item prints, including rows that are
            // not laid out.
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(row, i);
            System.out.println("  " + ((TextView) row.itemView.findViewById(R.id.caption)).getText());
        }
    }
}
