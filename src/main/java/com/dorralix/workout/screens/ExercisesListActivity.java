/*
 * Screen for one node of the workout tree. onCreate loads the node named by the "id" extra and a
 * live query of its children, binds them to the list view, and wires buttons that rename, recolor,
 * delete, start or add child nodes. Most edits write to Realm inside a transaction and then call
 * refresh. refresh redraws the header, asks the controller to flatten the node's leaves back into
 * onLeaves, and reapplies the node's color. refresh also runs on every onResume, so changes made
 * in ExerciseEditActivity or other screens show when the user comes back.
 */
package com.dorralix.workout.screens;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dorralix.workout.App;
import com.dorralix.workout.R;
import com.dorralix.workout.binding.ExercisesListBase;
import com.dorralix.workout.custom_view.WorkoutsListView;
import com.dorralix.workout.data.WorkoutController;
import com.dorralix.workout.data.WorkoutRepository;
import com.dorralix.workout.data.WorkoutTreeCopier;
import com.dorralix.workout.data.model.NodeType;
import com.dorralix.workout.data.model.Workout;
import com.dorralix.workout.di.ComponentProvider;
import com.dorralix.workout.screens.dialogs.TextInputDialog;
import com.dorralix.workout.screens.exersice_edit.ExerciseEditActivity;
import com.dorralix.workout.screens.in_workout.InWorkoutActivity;
import com.dorralix.workout.util.ViewUtils;

import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Realm;

public class ExercisesListActivity extends BaseActivity
		implements WorkoutTreeCopier.TreeCopyCallback, WorkoutsListView.OnItemSelectedListener {

	/**
	 * Set by ExercisesListActivityMembersInjector. It is package-private so the injector in this
	 * package can write it, and it stays null until the injection call in onCreate.
	 */
	WorkoutRepository workoutRepository;
	/**
	 * Live children of the node; both the list view and the start button's empty check read it.
	 */
	RealmResults<Workout> exercises;
	WorkoutController exerciseHelper;
	/**
	 * The node this screen shows; loaded once in onCreate and then changed in place by the edit
	 * handlers.
	 */
	private Workout exercise;
	private ExercisesListBase binding;

	/**
	 * Puts the node id under the "id" key that onCreate reads back. The group button also calls
	 * this to open a child group in a new instance of this screen.
	 */
	public static void start(Context context, String id) {
		Intent starter = new Intent(context, ExercisesListActivity.class);
		starter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		starter.putExtra("id", id);
		context.startActivity(starter);
	}

	/**
	 * The parameter is a color value, not a resource id; it recolors the header, the menu button,
	 * all three fabs and the start button's circle.
	 */
	private void applyColorTheme(int id) {
		setThemeColor(id);
		binding.topPanel.setBackgroundColor(id);
		binding.fabMenu.menu.setMenuButtonColorNormal(id);
		binding.fabMenu.breakFab.setColorNormal(id);
		binding.fabMenu.exerciseFab.setColorNormal(id);
		binding.fabMenu.groupFab.setColorNormal(id);
		binding.startButton.setBackground(ViewUtils.createCircleDrawable(id));
	}

	public void showTextInputDialog(TextInputDialog.OnTextConfirmListener listener) {
		TextInputDialog textInputDialog = new TextInputDialog(this, null, 0);
		textInputDialog.setOnConfirmListener(listener);
	}

	/**
	 * Callback from flattenLeaves in refresh. Each call replaces the flat-view listener, so the
	 * toggle always uses the most recent leaves; alpha 1.0 marks the nested list as showing and
	 * 0.5 the flat one.
	 */
	@Override
	public void onLeaves(RealmList<Workout> leaves) {
		binding.totalTime.setText(exerciseHelper.getFormattedNodeDuration(exercise));
		// Toggles between the flat list of leaves and the nested list
		binding.showAsFlat.setOnClickListener(v -> {
			if (v.getAlpha() == 1.0f) {
				v.setAlpha(0.5f);
				binding.newList.setItems(leaves);
				binding.newList.updateEmptyState();
			} else {
				v.setAlpha(1.0f);
				// Switching back rebinds the live child query, not the leaves.
				binding.newList.setData(exercises);
			}
		});
	}

	@Override
	public void onItemSelected(Workout selected) {
		refresh();
	}

	@Override
	public void onBackPressed() {
		// Leaving selection mode comes before closing the fab menu, which comes before leaving the
		// screen.
		if (binding.newList.exitSelectionMode()) return;
		if (binding.fabMenu.menu.isOpened()) {
			binding.fabMenu.menu.close(true);
		} else {
			super.onBackPressed();
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must come first, because every later line in onCreate reads workoutRepository
		// or exerciseHelper.
		ComponentProvider.getInstance().getComponent(this).injectExercisesList(this);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_exercises);
		String exerciseCodeText = getIntent().getStringExtra("id");
		// Both lookups use the same id, so exercise is the parent of every row in exercises.
		exercise = exerciseHelper.getNodeById(exerciseCodeText);
		exercises = workoutRepository.findChildren(exerciseCodeText);

		binding.newList.setActivity(this);
		binding.newList.setListener(this);
		binding.newList.setData(exercises);

		binding.back.setOnClickListener(v -> finish());

		binding.exerciseName.setOnClickListener(v -> {
			TextInputDialog inputDialog = new TextInputDialog(this, exercise.getDisplayTitle(), exercise.getColor());
			inputDialog.setOnConfirmListener((name, color) -> {
				// Title and color are written together in one transaction, then the label and
				// theme are updated from the stored values.
				Realm.getDefaultInstance().executeTransaction(realm -> {
					exercise.withTitle(name);
					exercise.withColor(color);
					realm.insertOrUpdate(exercise);
				});
				binding.exerciseName.setText(exercise.getDisplayTitle());
				applyColorTheme(color);
			});
		});

		binding.delete.setOnClickListener(v ->
				exerciseHelper.showDeleteWorkoutDialog(this, exercise, this::finish));

		binding.startButton.setOnClickListener(v -> {
			// Tapping start with no children does nothing; refresh also hides the button in that
			// case through hasChildren.
			if (!exercises.isEmpty()) {
				InWorkoutActivity.start(v.getContext(), exercise.getCodeText());
			}
		});

		// While the menu is open, any touch on it closes it and consumes the event. When it is
		// closed, returning false lets normal handling open it.
		binding.fabMenu.menu.setOnTouchListener((v, event) -> {
			if (binding.fabMenu.menu.isOpened()) {
				binding.fabMenu.menu.close(true);
				return true;
			}
			return false;
		});
		binding.fabMenu.exerciseFab.setImageResource(R.drawable.ic_fitness);
		binding.fabMenu.exerciseFab.setOnClickListener(v ->
				workoutRepository.createNode(NodeType.EXERCISE, exercise, null, 0, empty -> {
					refresh();
					ExerciseEditActivity.start(v.getContext(), empty.getCodeText());
					binding.fabMenu.menu.close(true);
				}));
		binding.fabMenu.breakFab.setImageResource(R.drawable.ic_drink);
		binding.fabMenu.breakFab.setOnClickListener(v -> {
			binding.fabMenu.menu.close(true);
			// refresh runs right after createNode returns, while the callback only updates the
			// empty state.
			workoutRepository.createNode(NodeType.BREAK, exercise, null, App.getColorById(R.color.random_5), empty -> {
				binding.newList.updateEmptyState();
			});
			refresh();
		});
		binding.fabMenu.groupFab.setImageResource(R.drawable.ic_group);
		binding.fabMenu.groupFab.setOnClickListener(v -> {
			binding.fabMenu.menu.close(true);
			// Groups are named and colored in a dialog first; after creation a new instance of
			// this screen opens on the new group.
			showTextInputDialog((name, color) -> workoutRepository.createNode(NodeType.GROUP, exercise, name, color, empty ->
					start(v.getContext(), empty.getCodeText())));
		});

		binding.repsPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
			// The new value is written in a transaction; refresh then reloads the picker from
			// getRepeats.
			Realm.getDefaultInstance().executeTransaction(realm -> exercise.withQuantity(newVal));
			refresh();
		});
	}

	@Override
	protected void onDestroy() {
		// Selection mode is exited before the activity's own teardown.
		binding.newList.exitSelectionMode();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// Runs before super.onResume, so the screen is redrawn from storage on every return.
		refresh();
		super.onResume();
	}

	public void refresh() {
		binding.exerciseName.setText(exercise.getDisplayTitle());
		binding.repsPicker.setValue(exercise.getRepeats());
		// Passes this as the callback, so the controller's result arrives in onLeaves.
		exerciseHelper.flattenLeaves(exercise, this);
		binding.totalTime.setText(exerciseHelper.getFormattedNodeDuration(exercise));
		binding.totalExercises.setText(App.getStringById(R.string.exercises) + " " + exerciseHelper.countItems(exercise));
		binding.startButton.setVisibility(exerciseHelper.hasChildren(exercise) ? View.VISIBLE : View.GONE);
		binding.newList.updateEmptyState();
		applyColorTheme(exercise.getColor());
	}
}
