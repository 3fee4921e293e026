/*
 * Robolectric test of the home screen. With nothing stored, the workout and plan headings are
 * hidden and the totals read zero. It then writes two workouts, one plan and one history entry the
 * way the app does, and pauses and resumes home to reload it. The test checks the lists, the
 * headings and the summary panel, and that tapping the panel opens the history screen.
 */
package com.dorralix.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dorralix.workout.data.WorkoutRepository;
import com.dorralix.workout.data.model.NodeType;
import com.dorralix.workout.data.model.Workout;
import com.dorralix.workout.data.model.WorkoutHistory;
import com.dorralix.workout.screens.history.WorkoutHistoryActivity;
import com.dorralix.workout.screens.main_workouts.MainWorkoutsActivity;
import com.dorralix.workout.time.TimeFormatter;

import io.realm.Realm;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void launcherOpensTheHomeScreen() {
        Activity home = Launcher.launch();
        assertTrue(home instanceof MainWorkoutsActivity);
        assertEquals(View.GONE, home.findViewById(R.id.myWorkoutTitle).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.myPlansTitle).getVisibility());
        // Before anything is logged, the total time reads formatLabel(0) and the workout count
        // reads "0".
        assertTrue(Launcher.texts(home.findViewById(R.id.topPanel)).contains(TimeFormatter.formatLabel(0)));
        assertTrue(Launcher.texts(home.findViewById(R.id.totalWorkoutsLog)).contains("0"));
        assertTrue(home.findViewById(R.id.fabMenu).isShown());

        // Two workouts, one plan and one logged run, stored as the app stores them.
        WorkoutRepository repository = new WorkoutRepository();
        // A one-slot array lets the callback hand the created Legs node out of the lambda.
        Workout[] legs = new Workout[1];
        repository.createNode(NodeType.WORKOUT_PARENT, null, "Legs", 0xFF112233, node -> legs[0] = node);
        repository.createNode(NodeType.WORKOUT_PARENT, null, "Arms", 0xFF445566, node -> {});
        repository.createNode(NodeType.PLAN_PARENT, null, "Summer", 0xFF778899, node -> {});
        // One entry of 90 000 ms for Legs is added and saved inside a single Realm transaction.
        WorkoutHistory log = new WorkoutHistory(legs[0]);
        Realm.getDefaultInstance().executeTransaction(realm -> {
            log.addEntry(legs[0], 90_000);
            realm.insertOrUpdate(log);
        });

        // Pause before resume so home queries storage again in onResume.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        ShadowLooper.idleMainLooper();

        RecyclerView workouts = home.findViewById(R.id.newList).findViewById(R.id.workoutList);
        // Only the two WORKOUT_PARENT nodes enter the workout list, in creation order; the plan
        // appears in its own list.
        assertEquals(2, workouts.getChildCount());
        assertTrue(Launcher.texts(workouts.getChildAt(0)).contains("Legs"));
        assertTrue(Launcher.texts(workouts.getChildAt(1)).contains("Arms"));
        assertTrue(Launcher.texts(home.findViewById(R.id.planList)).contains("Summer"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.myWorkoutTitle).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.myPlansTitle).getVisibility());
        // Panel texts in layout order: the total of 90 000 ms as formatLabel renders it, its
        // caption, the count 1, and its caption.
        assertEquals(Arrays.asList(TimeFormatter.formatLabel(90_000), "Time trained", "1", "Workouts logged"),
                Launcher.texts(home.findViewById(R.id.topPanel)));

        home.findViewById(R.id.topPanel).performClick();
        assertTrue(Launcher.next() instanceof WorkoutHistoryActivity);
    }
}
