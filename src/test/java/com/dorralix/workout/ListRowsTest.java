/*
 * Robolectric tests of the row actions on a workout's list screen: open, select, duplicate,
 * delete, bulk edit, swipe and drag. They run on a tall configuration and reach rows by child
 * index. buildWorkout makes the fixture through the UI and stores the list activity and the
 * selection bar in fields that the tests and touch use. Selection and node counts are read from
 * Realm. Swipes go through the adapter's private touch callback, and drags go through raw touch
 * events on the window.
 */
package com.dorralix.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dorralix.workout.adapter.WorkoutAdapter;
import com.dorralix.workout.data.model.Workout;
import com.dorralix.workout.screens.ExercisesListActivity;
import com.dorralix.workout.screens.exersice_edit.ExerciseEditActivity;
import com.dorralix.workout.screens.in_workout.InWorkoutActivity;
import com.shawnlin.numberpicker.NumberPicker;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job: manage list rows (open, select, delete, duplicate, edit together, swipe, drag). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ListRowsTest {

    /**
     * Current list screen; touch sends its events here, and the drag test replaces it after a
     * fresh launch.
     */
    private Activity list;
    /**
     * The container of the bulk actions (rename, duplicate, delete), shown only while rows are
     * selected.
     */
    private View bar;

    @Test
    public void rowsOpenSelectDeleteDuplicateAndEditTogether() {
        RecyclerView rv = buildWorkout();
        // The group's own exercise lives on the group's screen, so the list holds only these
        // three.
        assertEquals(Arrays.asList("Exercise", "Break", "Core"), titles(rv));
        // Tap opens by kind; long-press selects, darkens the card and shows the bar.
        row(rv, "Exercise").performClick();
        // A tap opens by kind: an exercise goes to the editor and a group goes to its own list
        // screen.
        assertEquals(ExerciseEditActivity.class.getName(), started().getComponent().getClassName());
        row(rv, "Core").performClick();
        assertEquals(ExercisesListActivity.class.getName(), started().getComponent().getClassName());
        row(rv, "Exercise").performLongClick();
        // A selected card is painted theme_color_dark.
        assertEquals(App.getColorById(R.color.theme_color_dark),
                ((ColorDrawable) row(rv, "Exercise").findViewById(R.id.cardRoot).getBackground()).getColor());
        assertTrue(bar.isShown());
        // While selecting, a tap toggles: Break is selected and then cleared, and clearing
        // Exercise, the last one, hides the bar.
        row(rv, "Break").performClick();
        row(rv, "Break").performClick();
        row(rv, "Exercise").performClick(); // the last one cleared hides the bar
        assertFalse(bar.isShown());
        assertEquals(0, selected());
        // Duplicate copies the group with its child, under the same parent, new ids, unselected.
        row(rv, "Core").performLongClick();
        row(rv, "Exercise").performClick();
        bar.findViewById(R.id.duplicate).performClick();
        assertEquals(Arrays.asList("Exercise", "Break", "Core", "Exercise", "Core"), titles(rv));
        assertEquals(8, nodes());
        assertEquals(0, selected());
        assertFalse(bar.isShown());
        // Exactly one node carries the second Core's code in its description, which is the copied
        // child.
        Workout copy = Realm.getDefaultInstance().where(Workout.class).equalTo("title", "Core").findAll().get(1);
        assertEquals(1, Realm.getDefaultInstance().where(Workout.class).equalTo("description", copy.getCodeText()).findAll().size());
        // Delete removes the copies and the copy's child.
        rv.getChildAt(3).performLongClick();
        rv.getChildAt(4).performClick();
        bar.findViewById(R.id.delete).performClick();
        assertEquals(Arrays.asList("Exercise", "Break", "Core"), titles(rv));
        assertEquals(5, nodes());
        // Edit opens the editor for both; Save applies its values to both.
        row(rv, "Exercise").performLongClick();
        row(rv, "Break").performClick();
        bar.findViewById(R.id.rename).performClick();
        Activity editor = Launcher.next();
        ((NumberPicker) editor.findViewById(R.id.minPicker)).setValue(2);
        ((NumberPicker) editor.findViewById(R.id.secPicker)).setValue(5);
        editor.findViewById(R.id.saveButton).performClick();
        assertTrue(editor.isFinishing());
        for (String title : new String[] {"Exercise", "Break"}) {
            // 2 minutes and 5 seconds give (2*60+5)*1000 = 125 000 ms on both rows.
            assertEquals(125_000, Realm.getDefaultInstance().where(Workout.class).equalTo("title", title).findFirst().getDuration());
        }
        assertEquals(0, selected());
        // Back clears the selection before it leaves the screen.
        row(rv, "Core").performLongClick();
        // With a selection active, back only clears it and the screen stays open.
        list.onBackPressed();
        assertFalse(list.isFinishing());
        assertFalse(bar.isShown());
        assertEquals(0, selected());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void swipeLeftDeletesAndSwipeRightStartsOrEdits() throws Exception {
        RecyclerView rv = buildWorkout();
        ItemTouchHelper.SimpleCallback callback = touchCallback(rv);
        // While swiping, the row's background shows the colour of that side.
        assertEquals(App.getColorById(R.color.theme_color), swipeColour(rv, callback, "Core", 40));
        assertEquals(App.getColorById(R.color.random_3), swipeColour(rv, callback, "Break", 40));
        assertEquals(App.getColorById(R.color.red), swipeColour(rv, callback, "Break", -40));

        // A right swipe on a group starts InWorkoutActivity with the node's code in the "id"
        // extra; on a break it opens the editor.
        callback.onSwiped(rv.findContainingViewHolder(row(rv, "Core")), ItemTouchHelper.RIGHT);
        Intent run = started();
        assertEquals(InWorkoutActivity.class.getName(), run.getComponent().getClassName());
        assertEquals("Core", Realm.getDefaultInstance().where(Workout.class).equalTo("code", run.getStringExtra("id")).findFirst().getDisplayTitle());
        callback.onSwiped(rv.findContainingViewHolder(row(rv, "Break")), ItemTouchHelper.RIGHT);
        assertEquals(ExerciseEditActivity.class.getName(), started().getComponent().getClassName());

        // A left swipe asks for confirmation titled with the row; yes deletes it, so 5 - 1 = 4
        // nodes remain.
        callback.onSwiped(rv.findContainingViewHolder(row(rv, "Exercise")), ItemTouchHelper.LEFT);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Exercise", ((TextView) confirm.findViewById(R.id.title)).getText().toString());
        confirm.findViewById(R.id.yes).performClick();
        assertEquals(Arrays.asList("Break", "Core"), titles(rv));
        assertEquals(4, nodes());
    }

    @Test
    public void dragByTheHandleSwapsNeighboursAndTheOrderHolds() {
        RecyclerView rv = buildWorkout();
        int[] at = new int[2];
        row(rv, "Break").findViewById(R.id.dragHandle).getLocationInWindow(at);
        // Press 5 px inside Break's handle, move in 10 px steps down to 200 px, then release at
        // 205 px. That carries Break below Core.
        touch(MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5);
        for (int dy = 10; dy <= 200; dy += 10) touch(MotionEvent.ACTION_MOVE, at[0] + 5, at[1] + 5 + dy);
        touch(MotionEvent.ACTION_UP, at[0] + 5, at[1] + 205);
        assertEquals(Arrays.asList("Exercise", "Core", "Break"), titles(rv));
        // Leave the screen; a new start of the app shows the stored order.
        list.findViewById(R.id.back).performClick();
        assertTrue(list.isFinishing());
        Activity home = Launcher.launch();
        ((RecyclerView) home.findViewById(R.id.workoutList)).getChildAt(0).performClick();
        list = Launcher.next();
        assertEquals(Arrays.asList("Exercise", "Core", "Break"), titles(list.findViewById(R.id.workoutList)));
    }

    /** Home → new workout "Legs"; on its list screen: an exercise, a break and a group "Core" with its own exercise. */
    private RecyclerView buildWorkout() {
        Activity home = Launcher.launch();
        home.findViewById(R.id.addWorkout).performClick(); // the workout FAB (ic_fitness)
        save("Legs");
        list = Launcher.next();
        list.findViewById(R.id.addExercise).performClick();
        // The editor started by addExercise is closed unchanged, leaving the default exercise row.
        Launcher.next().finish();
        list.findViewById(R.id.addBreak).performClick();
        list.findViewById(R.id.addGroup).performClick();
        save("Core");
        Activity group = Launcher.next();
        group.findViewById(R.id.addExercise).performClick();
        Launcher.next().finish();
        // Closing the group screen and idling lets the list screen show the new rows.
        group.finish();
        ShadowLooper.idleMainLooper();
        View listView = list.findViewById(R.id.newList);
        // The selection bar is taken as the parent of the rename button.
        bar = (View) listView.findViewById(R.id.rename).getParent();
        return listView.findViewById(R.id.workoutList);
    }

    private static void save(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText(name);
        dialog.findViewById(R.id.save).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void touch(int action, float x, float y) {
        // Down time, event time and meta state are all 0, and each event is idled so the drag
        // helper reacts before the next one.
        list.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    private static Intent started() {
        // Takes one recorded start request, so repeated calls see successive screens.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static int nodes() {
        return Realm.getDefaultInstance().where(Workout.class).findAll().size();
    }

    private static int selected() {
        // Selection is kept in the stored collapsed field, so counting true values gives the
        // selected rows.
        return Realm.getDefaultInstance().where(Workout.class).equalTo("collapsed", true).findAll().size();
    }

    private static ItemTouchHelper.SimpleCallback touchCallback(RecyclerView rv) throws Exception {
        // The callback is a private field of WorkoutAdapter, so it is read by reflection.
        java.lang.reflect.Field field = WorkoutAdapter.class.getDeclaredField("itemTouchCallback");
        field.setAccessible(true);
        return (ItemTouchHelper.SimpleCallback) field.get(rv.getAdapter());
    }

    /** Draws the row swiped by dX through the touch callback and reads the colour of the uncovered strip. */
    private static int swipeColour(RecyclerView rv, ItemTouchHelper.SimpleCallback callback, String title, float dX) {
        View row = row(rv, title);
        // The bitmap covers the whole RecyclerView so the row's own coordinates index it directly.
        Bitmap bitmap = Bitmap.createBitmap(rv.getWidth(), rv.getHeight(), Bitmap.Config.ARGB_8888);
        callback.onChildDraw(new Canvas(bitmap), rv, rv.findContainingViewHolder(row), dX, 0,
                ItemTouchHelper.ACTION_STATE_SWIPE, true);
        // Samples 2 px inside the edge the swipe uncovers, left for dX > 0 and right otherwise,
        // and 2 px above the row's bottom.
        int x = dX > 0 ? row.getLeft() + 2 : row.getRight() - 2;
        return bitmap.getPixel(x, row.getBottom() - 2);
    }

    private static List<String> titles(RecyclerView rv) {
        // Idle first so pending adapter changes are laid out before the rows are read.
        ShadowLooper.idleMainLooper();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            titles.add(((TextView) rv.getChildAt(i).findViewById(R.id.workoutTitle)).getText().toString());
        }
        return titles;
    }

    private static View row(RecyclerView rv, String title) {
        // Duplicate titles resolve to the first matching row.
        return rv.getChildAt(titles(rv).indexOf(title));
    }
}
