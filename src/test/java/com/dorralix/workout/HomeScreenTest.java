package com.dorralix.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.dorralix.workout.screens.main_workouts.MainWorkoutsActivity;
import com.dorralix.workout.time.TimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void launcherOpensTheHomeScreen() {
        Activity home = Launcher.launch();
        assertTrue(home instanceof MainWorkoutsActivity);
        assertEquals(View.GONE, home.findViewById(R.id.myWorkoutTitle).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.myPlansTitle).getVisibility());
        assertTrue(Launcher.texts(home.findViewById(R.id.topPanel)).contains(TimeFormatter.formatLabel(0)));
        assertTrue(Launcher.texts(home.findViewById(R.id.totalWorkoutsLog)).contains("0"));
        assertTrue(home.findViewById(R.id.fabMenu).isShown());
    }
}
