/*
 * Shared activity base that offers one helper for tinting the status bar.
 */
package com.dorralix.workout.screens;

import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Colours the status bar with the given color int. */
    protected void setThemeColor(int color) {
        // setStatusBarColor exists only from Lollipop on, so older devices keep their default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
    }
}
