/*
 * Shows the splash layout with the action bar hidden. After a 1000 ms delay it starts MainActivity
 * and finishes itself, so back from the main screen does not return here.
 */
package com.brasator.pmawasyojana;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class Splash_Screen extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash__screen);

        getSupportActionBar().hide();
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Wait a bit.
        new Handler().postDelayed(new OpenMainActivityTask(), 1000);
    }


        /**
         * An inner class so run() can reach Splash_Screen.this. The no-argument Handler posts it
         * to the creating thread's looper, which here is the main thread.
         */
        public class OpenMainActivityTask implements Runnable {
            @Override
            public void run() {
                startActivity(new Intent(Splash_Screen.this, MainActivity.class));
                Splash_Screen.this.finish();
            }
        }

    }
