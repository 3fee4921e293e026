/*
 * Robolectric tests that create a workout and then a plan from the home screen's floating menu,
 * and follow each through storage, the screen opened next and the refreshed home lists. A menu
 * entry is chosen by its icon resource, and the dialog it shows is driven by typing a name and
 * tapping Save. The Save button's text colour stands for the chosen colour, so a value read from
 * it is compared with what is stored and shown. Each test starts from Launcher.launch, and home is
 * paused and resumed to make it reload.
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
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dorralix.workout.data.WorkoutRepository;
import com.dorralix.workout.data.model.NodeType;
import com.dorralix.workout.data.model.Workout;
import com.dorralix.workout.screens.ExercisesListActivity;
import com.dorralix.workout.screens.plans.PlanEditActivity;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CreateFromHomeMenuTest {

    @Test
    public void newWorkoutFromTheMenuOpensItsExerciseList() {
        Activity home = Launcher.launch();
        Dialog dialog = openDialog(home, R.drawable.ic_fitness);
        // The colour first offered must be one of the entries of R.array.colors.
        int offered = saveColor(dialog);
        boolean inColors = false;
        for (int c : home.getResources().getIntArray(R.array.colors)) inColors |= c == offered;
        assertTrue(inColors);
        // An empty name and a blank name are both refused: the dialog stays open and nothing is
        // stored.
        save(dialog, "");
        save(dialog, "   ");
        assertTrue(dialog.isShowing());
        // Cancel closes the dialog without saving, which the empty WORKOUT_PARENT query confirms.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(new WorkoutRepository().findNodesByTypes(NodeType.WORKOUT_PARENT).isEmpty());

        dialog = openDialog(home, R.drawable.ic_fitness);
        dialog.findViewById(R.id.changeColor).performClick();
        // The colour chooser is the latest alert dialog, and its child at index 3 serves as the
        // swatch; that swatch's GradientDrawable fill is the colour expected back.
        View swatch = ((ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(3);
        swatch.performClick();
        int picked = ((GradientDrawable) swatch.getBackground()).getColor().getDefaultColor();
        // Picking the swatch recolours the Save text, and that same value must reach storage and
        // the list screen's top panel.
        assertEquals(picked, saveColor(dialog));
        save(dialog, "Leg Day");
        assertFalse(dialog.isShowing());

        List<Workout> stored = new WorkoutRepository().findNodesByTypes(NodeType.WORKOUT_PARENT);
        assertEquals(1, stored.size());
        assertEquals("Leg Day", stored.get(0).getDisplayTitle());
        assertEquals(picked, stored.get(0).getColor());
        // Saving a workout starts ExercisesListActivity, titled and coloured from the new node.
        Activity list = Launcher.next();
        assertTrue(list instanceof ExercisesListActivity);
        assertEquals("Leg Day", ((TextView) list.findViewById(R.id.exName)).getText().toString());
        assertEquals(picked, ((ColorDrawable) list.findViewById(R.id.topPanel).getBackground()).getColor());

        // The home list shows the new workout only after the pause and resume cycle.
        resume(home);
        assertTrue(Launcher.texts(home.findViewById(R.id.newList)).contains("Leg Day"));
    }

    @Test
    public void newPlanFromTheMenuOpensThePlanEditor() {
        Activity home = Launcher.launch();
        Dialog dialog = openDialog(home, R.drawable.ic_plan);
        save(dialog, "");
        assertTrue(dialog.isShowing());
        assertTrue(new WorkoutRepository().findNodesByTypes(NodeType.PLAN_PARENT).isEmpty());
        int color = saveColor(dialog);
        save(dialog, "Spring Plan");

        List<Workout> stored = new WorkoutRepository().findNodesByTypes(NodeType.PLAN_PARENT);
        assertEquals(1, stored.size());
        assertEquals("Spring Plan", stored.get(0).getDisplayTitle());
        assertEquals(color, stored.get(0).getColor());
        // Unlike the workout case, the plan list already holds the new plan before home is
        // resumed.
        assertTrue(Launcher.texts(home.findViewById(R.id.planList)).contains("Spring Plan"));
        Activity editor = Launcher.next();
        assertTrue(editor instanceof PlanEditActivity);
        assertEquals("Spring Plan", ((TextView) editor.findViewById(R.id.planName)).getText().toString());

        resume(home);
        // Once a plan exists, resuming makes the plans heading visible.
        assertEquals(View.VISIBLE, home.findViewById(R.id.myPlansTitle).getVisibility());
        assertTrue(Launcher.texts(home.findViewById(R.id.planList)).contains("Spring Plan"));
    }

    /** Taps the home menu button, then the entry showing the given icon, and returns the dialog it shows. */
    private static Dialog openDialog(Activity home, int icon) {
        // The FloatingActionButton without an id is taken as the menu toggle. Clicking it opens
        // the menu so that its entries can be matched by icon.
        ViewGroup menu = home.findViewById(R.id.fabMenu);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View child = menu.getChildAt(i);
            if (child instanceof FloatingActionButton && child.getId() == View.NO_ID) child.performClick();
        }
        // Idle so the menu has opened before isOpened is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(((FloatingActionMenu) menu).isOpened());
        for (int i = 0; i < menu.getChildCount(); i++) {
            View child = menu.getChildAt(i);
            if (child instanceof FloatingActionButton && child.getBackground() instanceof LayerDrawable) {
                LayerDrawable layers = (LayerDrawable) child.getBackground(); // the icon is the top layer
                // getCreatedFromResId compares the top layer against the requested drawable
                // resource, and only the matching entry is clicked.
                if (shadowOf(layers.getDrawable(layers.getNumberOfLayers() - 1)).getCreatedFromResId() == icon) child.performClick();
            }
        }
        // The dialog appears through posted work, so idle before taking the latest dialog.
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    private static void save(Dialog dialog, String name) {
        ((TextView) dialog.findViewById(R.id.edit_text)).setText(name);
        dialog.findViewById(R.id.save).performClick();
        // Idle so the save effects, namely dismissal, the stored node and the started activity,
        // are in place before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private static int saveColor(Dialog dialog) {
        // The Save text colour follows the colour chosen in the dialog, so it serves as the
        // dialog's current colour.
        return ((TextView) dialog.findViewById(R.id.save)).getCurrentTextColor();
    }

    private static void resume(Activity activity) {
        // Pause before resume so that onResume runs as it does when the user returns to the
        // screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        ShadowLooper.idleMainLooper();
    }
}
