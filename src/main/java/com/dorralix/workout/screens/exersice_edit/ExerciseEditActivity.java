/*
 * Editor for a single workout node, opened either with one node id or with a list of ids, both
 * under the "id" extra. onCreate tells the two apart, loads the node and fills the pickers.
 * saveExercise writes the edited type, title, duration and reps in a Realm transaction and then
 * finishes. A new node is passed with its id list to the controller's updateWorkout; an existing
 * node is saved directly and, for groups and workout parents, the list screen is opened on it.
 */
package com.dorralix.workout.screens.exersice_edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dorralix.workout.App;
import com.dorralix.workout.R;
import com.dorralix.workout.adapter2.SuggestionAdapter;
import com.dorralix.workout.binding.ExerciseEditBaseBinding;
import com.dorralix.workout.data.WorkoutController;
import com.dorralix.workout.data.model.ExerciseType;
import com.dorralix.workout.data.model.Workout;
import com.dorralix.workout.di.ComponentProvider;
import com.dorralix.workout.screens.BaseActivity;
import com.dorralix.workout.screens.ExercisesListActivity;
import com.dorralix.workout.util.ViewUtils;

import io.realm.Realm;

import java.util.ArrayList;

public class ExerciseEditActivity extends BaseActivity {

	/**
	 * Injected by ExerciseEditActivityMembersInjector; its selected exercise type is read back at
	 * save time.
	 */
	SuggestionAdapter suggestionAdapter;
	WorkoutController exerciseRepository;
	/**
	 * True when started through startWithIds; decides which save path runs.
	 */
	boolean isNewExercise;
	private Workout exercise;
	private ExerciseEditBaseBinding binding;
	/**
	 * Only set on the id-list path, and handed to updateWorkout on save.
	 */
	private ArrayList<String> exerciseIds;
	private String exerciseId;

	public static void start(Context context, String id) {
		Intent starter = new Intent(context, ExerciseEditActivity.class);
		starter.putExtra("id", id);
		context.startActivity(starter);
	}

	/**
	 * Uses the same "id" key as start but stores a list, which is what steers onCreate onto the
	 * new-exercise path.
	 */
	public static void startWithIds(Context context, ArrayList<String> ids) {
		Intent starter = new Intent(context, ExerciseEditActivity.class);
		starter.putStringArrayListExtra("id", ids);
		context.startActivity(starter);
	}

	/**
	 * A null node leaves the layout untouched. Duration is stored in milliseconds and split for
	 * the pickers, e.g. 95000 ms gives 95 s, shown as 1 min 35 s.
	 */
	private void bindExercise(Workout exercise) {
		if (exercise != null) {
			long totalDuration = exercise.getDuration();
			// Containers show their title and hide the time pickers.
			if (exercise.isContainer()) {
				binding.exerciseSuggestion.setText(exercise.getDisplayTitle());
				binding.timeContainer.setVisibility(View.GONE);
			}
			// Breaks have no reps, so the reps picker is hidden.
			if (exercise.getExerciseType() == ExerciseType.BREAK) {
				binding.repsContainer.setVisibility(View.GONE);
			}
			suggestionAdapter.setSelected(exercise.getExerciseType());
			ViewUtils.loadImageInto(exercise.getExerciseIcon(), binding.changeIconButton);
			binding.exerciseSuggestion.setText(exercise.getDisplayTitle());
			binding.repsPicker.setValue(exercise.getReps());
			final long totalSeconds = totalDuration / 1000;
			final long displayMinutes = totalSeconds / 60;
			final long displaySeconds = totalSeconds % 60;
			binding.secPicker.setValue((int) displaySeconds);
			binding.minPicker.setValue((int) displayMinutes);
			binding.repsPicker.setValue(exercise.getReps());
			applyColorTheme(exercise.getColor());
		}
	}

	/**
	 * The argument is a color value; each picker is invalidated so its selected text redraws in
	 * it.
	 */
	private void applyColorTheme(int id) {
		binding.getRoot().setBackgroundColor(id);
		binding.changeColorButton.setBackground(ViewUtils.createCircleDrawable(id));
		binding.secTitle.setTextColor(id);
		binding.minTitle.setTextColor(id);
		binding.timeDivider.setTextColor(id);
		binding.repsTitle.setTextColor(id);
		binding.minPicker.setSelectedTextColor(id);
		binding.minPicker.invalidate();
		binding.secPicker.setSelectedTextColor(id);
		binding.secPicker.invalidate();
		binding.repsPicker.setSelectedTextColor(id);
		binding.repsPicker.invalidate();
		ViewUtils.setRoundedBackground(binding.saveButton, id);
		setThemeColor(id);
	}

	/**
	 * All field writes share one transaction.
	 */
	private void saveExercise() {
		Realm.getDefaultInstance().executeTransaction(realm -> {
			exercise.withExerciseType(suggestionAdapter.getSelected());
			exercise.withTitle(binding.exerciseSuggestion.getText().toString());
			// Minutes and seconds are turned back into milliseconds, e.g. 1 min 35 s gives 35000 +
			// 60000 = 95000.
			long durationMs = (binding.secPicker.getValue() * 1000) +
			                           (binding.minPicker.getValue() * 60 * 1000);
			exercise.withDurationMs(durationMs);
			// Breaks always store 0 reps, whatever the picker shows.
			exercise.withReps(suggestionAdapter.getSelected() == ExerciseType.BREAK ? 0 : binding.repsPicker.getValue());
		});
		// New nodes go through updateWorkout with the id list; existing nodes are written only
		// when an id is known.
		if (isNewExercise) {
			exerciseRepository.updateWorkout(exercise, exerciseIds, false);
		} else {
			if (exerciseId != null)
				Realm.getDefaultInstance().executeTransaction(realm -> {
					realm.insertOrUpdate(exercise);
					// Groups and workout parents open the list screen on the saved node; exercises
					// and any other type go straight on to finish.
					switch (exercise.getNodeType()) {
						case GROUP:
						case WORKOUT_PARENT:
							ExercisesListActivity.start(this, exercise.getCodeText());
							break;
						case EXERCISE:
							break;
					}
				});
		}
		// Runs on every save path.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ComponentProvider.getInstance().getComponent(this).injectExerciseEdit(this);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_workout_edit);

		// A list stored under "id" is not a String, so this returns null and the list branch runs.
		exerciseId = getIntent().getStringExtra("id");
		if (exerciseId != null) {
			isNewExercise = false;
			exercise = exerciseRepository.getNodeById(exerciseId);
		} else {
			isNewExercise = true;
			exerciseIds = getIntent().getStringArrayListExtra("id");
			// The first id in the list is the node edited here.
			if (!exerciseIds.isEmpty()) {
				exerciseId = exerciseIds.get(0);
			} else {
				finish();
			}
		}

		exercise = exerciseRepository.getNodeById(exerciseId);
		bindExercise(exercise);

		// Picking a suggestion fills the title field, closes the dropdown and hides the keyboard.
		suggestionAdapter.setOnSuggestionClickListener(suggestion -> {
			binding.exerciseSuggestion.setText(suggestion.getName());
			binding.exerciseSuggestion.dismissDropDown();
			App.hideKeyboard(ExerciseEditActivity.this);
		});
		binding.exerciseSuggestion.setAdapter(suggestionAdapter);

		// The color picker gets the node and calls applyColorTheme with the chosen color.
		binding.changeColorButton.setOnClickListener(
				v -> ViewUtils.showColorPicker(ExerciseEditActivity.this, exercise, this::applyColorTheme));

		binding.saveButton.setOnClickListener(v -> saveExercise());

		// finish is passed to the delete dialog as its callback.
		binding.deleteButton.setOnClickListener(v ->
				exerciseRepository.showDeleteWorkoutDialog(v.getContext(), exercise, this::finish));
	}
}
