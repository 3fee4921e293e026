/*
 * Robolectric tests that build workouts through the app's screens and through WorkoutRepository,
 * then check both the rows shown and the Realm data. Screen steps click real views and pick up
 * each new activity with Launcher.next() and each dialog with ShadowDialog.getLatestDialog(), so
 * every step relies on the step before it having opened exactly that window. Data checks read
 * every Workout of the default Realm sorted by createdAt, so an index is the order of creation. In
 * the first test, 0 is the workout, 1 its exercise, 2 the break, 3 the group and 4 the group's
 * exercise. Every test starts the app first.
 */
package com.dorralix.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dorralix.workout.data.WorkoutRepository;
import com.dorralix.workout.data.WorkoutTreeCopier;
import com.dorralix.workout.data.model.ExerciseType;
import com.dorralix.workout.data.model.NodeType;
import com.dorralix.workout.data.model.Workout;
import com.dorralix.workout.screens.ExercisesListActivity;
import com.dorralix.workout.screens.exersice_edit.ExerciseEditActivity;
import com.shawnlin.numberpicker.NumberPicker;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Build a workout on its exercise list screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // room for every row
public class WorkoutBuildTest {

    @Test
    public void buildsAWorkoutWithAnExerciseABreakAndAGroup() {
        Activity list = newWorkout("Legs");
        assertEquals(View.GONE, list.findViewById(R.id.start).getVisibility());
        list.findViewById(R.id.addExercise).performClick();
        // Adding an exercise opens the editor; it is closed at once, yet the rows checked below
        // still show an exercise with 00:30.
        Activity editor = Launcher.next();
        assertTrue(editor instanceof ExerciseEditActivity);
        editor.finish();
        // No window is followed after adding a break; the rows below show it was added in place.
        list.findViewById(R.id.addBreak).performClick();
        list.findViewById(R.id.addGroup).performClick();
        // Adding a group asks for its name in a dialog, and saving that opens the group's own
        // exercise list.
        Activity group = save(ShadowDialog.getLatestDialog(), "Core");
        assertTrue(group instanceof ExercisesListActivity);
        group.findViewById(R.id.addExercise).performClick();
        Launcher.next().finish();
        group.finish();
        // Finishing the screens opened on top does not resume this one under Robolectric, so
        // onResume is driven by hand for the list to show what was added.
        resume(list);
        // A group row shows its name and its repeat count, not its children.
        assertEquals(Arrays.asList("Exercise", "00:30", "Break", "00:30", "Core", "1x Laps"), rows(list));
        Workout pause = nodes().get(2);
        assertEquals(ExerciseType.BREAK, pause.getExerciseType());
        assertEquals(App.getColorById(R.color.random_5), pause.getColor());
        assertEquals(30_000, pause.getDuration());

        // The reps wheel sets the repeats of the whole workout, node 0.
        drag(list.findViewById(R.id.repsPicker), 3);
        assertEquals(3, nodes().get(0).getRepeats());
        // (30 s + 30 s break + Core's 30 s) x 3; exercises (1 + 0 + 1) x 3
        assertTrue(Launcher.texts(list.findViewById(R.id.topPanel)).containsAll(Arrays.asList("00:04:30", "Exercises 6")));
        assertEquals(View.VISIBLE, list.findViewById(R.id.start).getVisibility());

        // The flat view lists the workout and the group with their repeats (X3, X1) and expands
        // the group's exercise; a second click brings back the tree.
        list.findViewById(R.id.showAsFlat).performClick();
        assertEquals(Arrays.asList("Legs X3", "Exercise", "00:30", "Break", "00:30", "Core X1", "Exercise", "00:30"), rows(list));
        list.findViewById(R.id.showAsFlat).performClick();
        assertEquals(Arrays.asList("Exercise", "00:30", "Break", "00:30", "Core", "1x Laps"), rows(list));

        // Tapping the title opens a rename dialog filled with the current name; its colour button
        // then opens the picker on top of it.
        list.findViewById(R.id.exName).performClick();
        Dialog title = ShadowDialog.getLatestDialog();
        assertEquals("Legs", ((EditText) title.findViewById(R.id.edit_text)).getText().toString());
        title.findViewById(R.id.changeColor).performClick();
        // AlertDialog puts the view given to setView inside the frame android.R.id.custom, so
        // child 0 is the swatch grid; the last swatch is the last hue at full saturation.
        ViewGroup swatches = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.custom)).getChildAt(0);
        View swatch = swatches.getChildAt(swatches.getChildCount() - 1);
        swatch.performClick();
        // No positive button is pressed: the tapped colour alone, followed by saving the name,
        // must be enough for the colour to be stored.
        ShadowDialog.getLatestDialog().dismiss();
        save(title, "Leg day");
        Workout workout = nodes().get(0);
        assertEquals("Leg day", workout.getDisplayTitle());
        assertEquals(Arrays.asList("Leg day"), Launcher.texts(list.findViewById(R.id.exName)));
        // GradientDrawable keeps its fill as a ColorStateList, whose default colour is the int the
        // swatch was filled with.
        assertEquals(((GradientDrawable) swatch.getBackground()).getColor().getDefaultColor(), workout.getColor());
        assertEquals(workout.getColor(), list.getWindow().getStatusBarColor());
    }

    @Test
    public void countAndDurationFollowRepeatsAndSkipEmptyContainersAndBreaks() {
        Launcher.launch();
        WorkoutRepository repository = new WorkoutRepository();
        // A parent with no children counts 0 items and lasts 0 ms.
        Workout workout = node(repository, NodeType.WORKOUT_PARENT, null);
        assertEquals(0, repository.countItems(workout));
        assertEquals(0, repository.computeDuration(workout));
        node(repository, NodeType.EXERCISE, workout);
        node(repository, NodeType.BREAK, workout);
        node(repository, NodeType.GROUP, workout);
        Workout group = node(repository, NodeType.GROUP, workout);
        node(repository, NodeType.EXERCISE, group);
        node(repository, NodeType.EXERCISE, group);
        // Realm objects may only be changed inside a write transaction, so the quantities are set
        // in one.
        Realm.getDefaultInstance().executeTransaction(realm -> {
            workout.withQuantity(2);
            group.withQuantity(3);
        });
        // (1 + 0 + 0 + (1 + 1) x 3) x 2 and (30 + 30 + 0 + (30 + 30) x 3) x 2 seconds
        assertEquals(14, repository.countItems(workout));
        assertEquals(480_000, repository.computeDuration(workout));
        // Index 1 is the first exercise, which counts as one item on its own.
        assertEquals(1, repository.countItems(nodes().get(1)));
    }

    @Test
    public void flatteningInsideACallersTransactionLeavesItToTheCaller() {
        Launcher.launch();
        WorkoutRepository repository = new WorkoutRepository();
        Workout workout = node(repository, NodeType.WORKOUT_PARENT, null);
        node(repository, NodeType.EXERCISE, node(repository, NodeType.GROUP, workout));
        node(repository, NodeType.BREAK, workout);
        List<Workout> leaves = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        // The transaction is opened before flattening and must still be open afterwards, so the
        // copier neither commits nor ends a transaction it did not begin; the test commits it.
        realm.beginTransaction();
        new WorkoutTreeCopier().flattenLeaves(workout, leaves::addAll);
        assertTrue(realm.isInTransaction());
        realm.commitTransaction();
        // Leaves come in tree order, each titled with its type name by node(): the exercise inside
        // the group first, then the break; the group itself is no leaf.
        assertEquals(Arrays.asList("EXERCISE", "BREAK"), Arrays.asList(leaves.get(0).getDisplayTitle(), leaves.get(1).getDisplayTitle()));
    }

    @Test
    public void deleteAsksAndRemovesTheWholeSubtree() {
        Activity list = newWorkout("Legs");
        WorkoutRepository repository = new WorkoutRepository();
        Workout group = node(repository, NodeType.GROUP, nodes().get(0));
        node(repository, NodeType.EXERCISE, node(repository, NodeType.GROUP, group));
        node(repository, NodeType.BREAK, nodes().get(0));
        Workout other = node(repository, NodeType.WORKOUT_PARENT, null);
        node(repository, NodeType.EXERCISE, other);

        // The first request is answered No, so nothing is deleted and the screen stays open; the 7
        // nodes are Legs, its group, the inner group, that group's exercise, the break, the other
        // workout and its exercise.
        list.findViewById(R.id.delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("Legs", "Delete this workout?", "No", "Yes"), Launcher.texts(confirm.getWindow().getDecorView()));
        confirm.findViewById(R.id.no).performClick();
        assertFalse(list.isFinishing());
        assertEquals(7, nodes().size());

        list.findViewById(R.id.delete).performClick();
        // Yes removes Legs with every node below it, however deep, leaving the other workout and
        // its exercise; the workout was made first, so it sorts first.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(list.isFinishing());
        assertEquals(2, nodes().size());
        assertEquals(other.getCodeText(), nodes().get(0).getCodeText());
    }

    /** Home menu → new workout → name → Save; returns the list screen it opens. */
    private static Activity newWorkout(String name) {
        Activity home = Launcher.launch();
        home.findViewById(R.id.addWorkout).performClick(); // the fitness FAB
        return save(ShadowDialog.getLatestDialog(), name);
    }

    /**
     * Fills the dialog's name field, presses Save and returns the activity that Launcher.next()
     * reports as opened next.
     */
    private static Activity save(Dialog dialog, String name) {
        ((EditText) dialog.findViewById(R.id.edit_text)).setText(name);
        dialog.findViewById(R.id.save).performClick();
        return Launcher.next();
    }

    /**
     * createNode hands the new node to a callback, and the one-element array lets the lambda keep
     * it. Reading made[0] right afterwards needs the callback to have run before createNode
     * returns; otherwise this throws NullPointerException. The node is then loaded again by its
     * code text.
     */
    private static Workout node(WorkoutRepository repository, NodeType type, Workout parent) {
        Workout[] made = new Workout[1];
        repository.createNode(type, parent, type.name(), 1, node -> made[0] = node);
        return repository.findNodeById(made[0].getCodeText());
    }

    /**
     * Creation order, so index 0 is the first node made in the test.
     */
    private static List<Workout> nodes() {
        return Realm.getDefaultInstance().where(Workout.class).sort("createdAt").findAll();
    }

    /**
     * Runs onResume on an activity left in the background and then lets the main looper finish the
     * work that onResume posted.
     */
    private static void resume(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        ShadowLooper.idleMainLooper();
    }

    private static List<String> rows(Activity list) {
        // Posted list updates must run before the rows are read.
        ShadowLooper.idleMainLooper();
        return Launcher.texts(list.findViewById(R.id.workoutList));
    }

    /** Drags the wheel up a pixel at a time, as a finger does, until it shows the value. */
    private static void drag(NumberPicker picker, int value) {
        // At most 1000 one-pixel steps, so a picker that never shows the value still ends the
        // loop, and the assertion after it fails.
        for (int i = 0; i < 1000 && picker.getValue() != value; i++) picker.scrollBy(0, -1);
        ShadowLooper.idleMainLooper();
    }
}
