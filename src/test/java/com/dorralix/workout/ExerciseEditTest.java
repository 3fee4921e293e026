/*
 * Robolectric tests of the exercise editor opened from a workout's list screen. Each test builds a
 * workout "Legs" through the home dialog, adds rows on its list screen, resumes the list and opens
 * a row by its position. The tests check the loaded defaults, name suggestions, a colour that is
 * stored at once, the values written on Save, which pickers each row kind shows, and delete with
 * confirmation. SuggestionAdapter filters on another thread, so every suggestion check polls
 * through settle until the main looper has the results.
 */
package com.dorralix.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListAdapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dorralix.workout.adapter2.SuggestionAdapter;
import com.dorralix.workout.custom_view.InstantAutoComplete;
import com.dorralix.workout.data.model.ExerciseType;
import com.dorralix.workout.data.model.Workout;
import com.shawnlin.numberpicker.NumberPicker;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Edit an exercise. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseEditTest {

    @Test
    public void editsAndSavesAnExercise() {
        // Adding an exercise starts the editor, and finishing it unchanged leaves one row titled
        // "Exercise"; the resume refreshes the list.
        Activity list = newWorkout();
        list.findViewById(R.id.addExercise).performClick();
        Launcher.next().finish();
        resume(list);
        // This managed Realm object is read again after the editor writes, so later getters see
        // the saved values.
        Workout exercise = Realm.getDefaultInstance().where(Workout.class).equalTo("title", "Exercise").findFirst();
        Activity editor = openRow(list, 0);
        InstantAutoComplete name = editor.findViewById(R.id.exerciseSuggestion);
        NumberPicker min = editor.findViewById(R.id.minPicker), sec = editor.findViewById(R.id.secPicker), reps = editor.findViewById(R.id.repsPicker);
        assertEquals("Exercise", name.getText().toString());
        // A new exercise defaults to 0 minutes, 30 seconds and 0 reps.
        assertEquals(Arrays.asList(0, 30, 0), Arrays.asList(min.getValue(), sec.getValue(), reps.getValue()));
        assertEquals(exercise.getColor(), background(editor));

        name.requestFocus();
        name.setText("squ");
        ListAdapter suggestions = name.getAdapter();
        // "squ" must narrow the suggestions to exactly one; settle waits until the background
        // filter publishes it.
        settle(() -> suggestions.getCount() == 1);
        assertEquals(ExerciseType.SQUAT, suggestions.getItem(0));
        // The popup and keyboard are shown first so the tap below can prove that it closes both.
        name.showDropDown();
        InputMethodManager keyboard = editor.getSystemService(InputMethodManager.class);
        keyboard.showSoftInput(name, 0);
        assertTrue(name.isPopupShowing() && shadowOf(keyboard).isSoftInputVisible());
        // The suggestion row is built through getView and its root is tapped. This puts "Squat" in
        // the field and dismisses both the popup and the keyboard.
        suggestions.getView(0, null, (ViewGroup) name.getParent()).findViewById(R.id.root).performClick();
        assertEquals("Squat", name.getText().toString());
        assertFalse(name.isPopupShowing() || shadowOf(keyboard).isSoftInputVisible());

        editor.findViewById(R.id.changeColor).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker's custom content holds a group of swatches, and the last one is chosen.
        ViewGroup swatches = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        View swatch = swatches.getChildAt(swatches.getChildCount() - 1);
        swatch.performClick();
        int colour = ((GradientDrawable) swatch.getBackground()).getColor().getDefaultColor();
        // Picking a colour stores it before Save is pressed and repaints the editor background.
        assertEquals(colour, exercise.getColor());
        assertEquals(colour, background(editor));
        picker.dismiss();

        // 1 minute and 5 seconds is stored as (1*60+5)*1000 = 65 000 ms, next to 12 reps and the
        // SQUAT type picked from the suggestions.
        min.setValue(1);
        sec.setValue(5);
        reps.setValue(12);
        editor.findViewById(R.id.saveButton).performClick();
        assertTrue(editor.isFinishing());
        assertEquals(Arrays.asList("Squat", 65_000L, 12, ExerciseType.SQUAT), Arrays.asList(
                exercise.getDisplayTitle(), exercise.getDuration(), exercise.getReps(), exercise.getExerciseType()));
        resume(list);
        // After the resume the row shows the new title and the reps as "X12".
        assertEquals(Arrays.asList("Squat", "X12"), Launcher.texts(list.findViewById(R.id.workoutList)));
    }

    @Test
    public void suggestionsFilterAllTypesByNameIgnoringCase() {
        // Launching first sets the application up as in the other tests before the adapter is
        // built outside any screen.
        Launcher.launch();
        SuggestionAdapter adapter = new SuggestionAdapter(RuntimeEnvironment.getApplication());
        // Matching ignores case and works on part of the name: "PRESS" finds these three types,
        // "squx" finds none, and empty text keeps every value.
        assertEquals(Arrays.asList(ExerciseType.LEG_PRESS, ExerciseType.BENCH_PRESS, ExerciseType.SHOULDER_PRESS), filter(adapter, "PRESS"));
        assertEquals(Arrays.asList(ExerciseType.SQUAT), filter(adapter, "squ"));
        assertEquals(Arrays.asList(), filter(adapter, "squx"));
        assertEquals(ExerciseType.values().length, filter(adapter, "").size());
    }

    @Test
    public void theEditorHidesRowsByKindAndDeletes() {
        // Builds an exercise, a break and a group "Core" whose own list screen is closed at once,
        // so the rows read Exercise, Break, Core.
        Activity list = newWorkout();
        list.findViewById(R.id.addExercise).performClick();
        Launcher.next().finish();
        list.findViewById(R.id.addBreak).performClick();
        list.findViewById(R.id.addGroup).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("Core");
        dialog.findViewById(R.id.save).performClick();
        Launcher.next().finish();
        resume(list);

        // Row 1 is the break: reps are hidden and time is shown.
        Activity editor = openRow(list, 1);
        assertEquals(View.GONE, editor.findViewById(R.id.repsContainer).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.timeContainer).getVisibility());
        ((NumberPicker) editor.findViewById(R.id.repsPicker)).setValue(7);
        editor.findViewById(R.id.saveButton).performClick();
        assertEquals(0, Realm.getDefaultInstance().where(Workout.class).equalTo("title", "Break").findFirst().getReps());

        RecyclerView rows = list.findViewById(R.id.workoutList);
        // A long press selects the group, and the selection bar's rename opens the editor for it.
        rows.getChildAt(2).performLongClick();
        list.findViewById(R.id.rename).performClick();
        editor = Launcher.next();
        // For a group the time is hidden and the reps are shown.
        assertEquals(View.GONE, editor.findViewById(R.id.timeContainer).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.repsContainer).getVisibility());
        editor.finish();

        editor = openRow(list, 0);
        // Delete asks for confirmation first; yes removes the exercise and finishes the editor.
        editor.findViewById(R.id.deleteButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(editor.isFinishing());
        resume(list);
        // Only the break, with its 00:30 time, and the group, with its own second line, remain.
        assertEquals(Arrays.asList("Break", "00:30", "Core", "1x Laps"), Launcher.texts(rows));
    }

    private static Activity newWorkout() {
        Activity home = Launcher.launch();
        home.findViewById(R.id.addWorkout).performClick(); // the fitness FAB
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("Legs");
        dialog.findViewById(R.id.save).performClick();
        return Launcher.next();
    }

    private static Activity openRow(Activity list, int row) {
        ((RecyclerView) list.findViewById(R.id.workoutList)).getChildAt(row).performClick();
        return Launcher.next();
    }

    private static void resume(Activity activity) {
        // Here onResume alone is enough for the list to reload its rows.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        ShadowLooper.idleMainLooper();
    }

    private static int background(Activity editor) {
        // The editor's background is the first child of the content frame, and it is drawn as a
        // ColorDrawable.
        return ((ColorDrawable) ((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0).getBackground()).getColor();
    }

    /** The filter works on its own thread and publishes on the main one. */
    private static void settle(BooleanSupplier done) {
        // Polls up to 500 rounds of 10 ms each, about 5 s. Every round idles the main looper so
        // that filter results posted there are delivered. If time runs out it returns quietly and
        // leaves the caller's assert to fail.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    private static List<ExerciseType> filter(SuggestionAdapter adapter, String text) {
        boolean[] done = new boolean[1];
        // The completion listener marks done only once the filter has published to the adapter.
        adapter.getFilter().filter(text, count -> done[0] = true);
        settle(() -> done[0]);
        List<ExerciseType> items = new ArrayList<>();
        // Reads what the adapter holds after publishing, in adapter order.
        for (int i = 0; i < adapter.getCount(); i++) items.add((ExerciseType) adapter.getItem(i));
        return items;
    }
}
