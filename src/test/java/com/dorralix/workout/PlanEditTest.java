/*
 * Drives plan editing end to end: a plan is created from the home screen's FAB menu, then renamed
 * and given days and a workout. The workout then gets an exercise, and the plan is deleted. Edits
 * are read back from Realm only after the edit screen is paused, and home cards are checked after
 * home is resumed by hand. stored sorts all Workout rows by createdAt, so indexes 0, 1 and 2 are
 * the plan, its workout and the exercise, in creation order.
 */
package com.dorralix.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dorralix.workout.data.model.NodeType;
import com.dorralix.workout.data.model.Workout;
import com.dorralix.workout.screens.ExercisesListActivity;
import com.dorralix.workout.screens.plans.PlanEditActivity;
import com.dorralix.workout.time.TimeFormatter;
import com.github.clans.fab.FloatingActionMenu;
import com.shawnlin.numberpicker.NumberPicker;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlanEditTest {

    private final Instrumentation in = InstrumentationRegistry.getInstrumentation();

    /** Opens the screen's FAB menu and taps the button with the given id. */
    private static void menu(Activity screen, int button) {
        ((FloatingActionMenu) screen.findViewById(R.id.fabMenu)).open(false);
        // The menu is opened at once, without animation, before its button is clicked. The looper
        // is then drained so the dialog or screen the button starts is ready.
        screen.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Types a name into the open name-and-colour dialog and presses Save. */
    private static void nameAndSave(String name) {
        // Reads the most recent dialog, so this must follow right after the step that opened the
        // name dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText(name);
        dialog.findViewById(R.id.save).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static List<String> texts(Activity screen) {
        return Launcher.texts(screen.getWindow().getDecorView());
    }

    private void resume(Activity screen) {
        in.callActivityOnResume(screen);
        ShadowLooper.idleMainLooper();
    }

    private static List<Workout> stored() {
        // Every stored Workout row, whatever its node type, ordered by creation time.
        return Realm.getDefaultInstance().where(Workout.class).sort("createdAt").findAll();
    }

    @Test
    public void editPlanAddWorkoutSeeItsCardAndDelete() {
        Activity home = Launcher.launch();
        menu(home, R.id.addPlan);
        nameAndSave("Strength");
        Activity plan = Launcher.next();
        assertTrue(plan instanceof PlanEditActivity);
        assertEquals(Arrays.asList("Strength", "Days"), texts(plan).subList(0, 2));
        RecyclerView workouts = plan.findViewById(R.id.newList).findViewById(R.id.workoutList);
        // A plan with no workouts hides its workout list.
        assertEquals(View.GONE, workouts.getVisibility());
        NumberPicker days = plan.findViewById(R.id.days);
        assertEquals(1, days.getValue());
        resume(home); // a one-day plan's card shows its time
        assertEquals(Arrays.asList("Strength", TimeFormatter.format(0)), Launcher.texts(home.findViewById(R.id.planList)));

        ((EditText) plan.findViewById(R.id.planName)).setText("Split");
        ((EditText) plan.findViewById(R.id.description)).setText("Three days");
        days.setValue(3);
        menu(plan, R.id.addWorkout);
        nameAndSave("Legs");
        // A new workout with no exercises shows zero time.
        assertEquals(Arrays.asList("Legs", TimeFormatter.format(0)), Launcher.texts(workouts));

        workouts.getChildAt(0).performClick();
        Activity legs = Launcher.next();
        // Pausing the plan screen writes its name, description and days back to the store, which
        // the reads below depend on.
        in.callActivityOnPause(plan);
        Workout stored = stored().get(0);
        assertEquals(Arrays.asList("Split", "Three days", 3, NodeType.PLAN_PARENT),
                Arrays.asList(stored.getDisplayTitle(), stored.getDescription(), stored.getDays(), stored.getNodeType()));
        Workout legsNode = stored().get(1);
        assertEquals(Arrays.asList("Legs", NodeType.PLAN_WORKOUT_PARENT, stored.getCodeText()),
                Arrays.asList(legsNode.getDisplayTitle(), legsNode.getNodeType(), legsNode.getParentId()));
        assertTrue(legs instanceof ExercisesListActivity);
        assertEquals("Legs", texts(legs).get(0));
        menu(legs, R.id.addExercise);
        // The exercise added from the workout screen is the third stored row, and its parent is
        // Legs.
        assertEquals(legsNode.getCodeText(), stored().get(2).getParentId());

        resume(plan);
        // After resume, the workout shows 30 s, the time of its one new exercise.
        assertEquals(Arrays.asList("Legs", TimeFormatter.format(30_000)), Launcher.texts(workouts));
        plan.onBackPressed();
        in.callActivityOnPause(plan);
        resume(home);
        RecyclerView cards = home.findViewById(R.id.planList);
        // With three days, the card shows the day count instead of a time.
        assertEquals(Arrays.asList("Split", "X3 Days"), Launcher.texts(cards));

        cards.getChildAt(0).performClick();
        Activity again = Launcher.next();
        assertEquals(Arrays.asList("Split", "Three days"), texts(again).subList(0, 2));
        NumberPicker againDays = again.findViewById(R.id.days);
        assertEquals(3, againDays.getValue());
        againDays.setValue(1);
        in.callActivityOnPause(again);
        resume(home); // one day again: the card shows the time of the plan's workouts
        assertEquals(Arrays.asList("Split", TimeFormatter.format(30_000)), Launcher.texts(home.findViewById(R.id.planList)));
        resume(again);
        again.findViewById(R.id.deleteButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(again.isFinishing());
        in.callActivityOnPause(again); // a deleted plan is not written back
        // No rows remain, so the delete removed the plan's workout and exercise along with the
        // plan.
        assertEquals(0, stored().size());
    }
}
