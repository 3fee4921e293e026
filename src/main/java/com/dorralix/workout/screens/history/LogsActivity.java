/*
 * Detail screen for one saved workout log. onCreate looks the entry up by the "id" extra and, when
 * found, fills the counts, duration, date and photo preview and attaches the top-exercises list.
 * The camera button starts a capture whose result comes back through onActivityResult to the
 * picker. Delete removes the entry and closes the screen; save only closes it.
 */
package com.dorralix.workout.screens.history;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.dorralix.workout.PhotoCapturer;
import com.dorralix.workout.R;
import com.dorralix.workout.binding.WorkoutLogBaseBinding;
import com.dorralix.workout.data.WorkoutController;
import com.dorralix.workout.data.model.WorkoutHistory;
import com.dorralix.workout.di.ComponentProvider;
import com.dorralix.workout.screens.BaseActivity;
import com.dorralix.workout.screens.history.adapter.TopExercisesAdapter;
import com.dorralix.workout.util.ViewUtils;

public class LogsActivity extends BaseActivity {

	TopExercisesAdapter adapter;
	WorkoutController repository;
	PhotoCapturer imagePicker;
	private WorkoutLogBaseBinding binding;
	/**
	 * Null when the id extra is missing or matches no entry; each use checks for that.
	 */
	private WorkoutHistory workoutLog;
	private String workoutId;

	public static void start(Context context, String workoutCodeText) {
		Intent starter = new Intent(context, LogsActivity.class);
		starter.putExtra("id", workoutCodeText);
		context.startActivity(starter);
	}

	/**
	 * Does nothing when no entry was loaded.
	 */
	private void deleteLog() {
		if (workoutLog != null) {
			repository.deleteWorkout(workoutLog);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only successful results for a loaded entry reach the picker, so a cancelled capture leaves
		// both the preview and the stored path unchanged.
		if (resultCode == Activity.RESULT_OK && workoutLog != null) {
			// setPhotoPath stores the new file path before the preview is reloaded from it.
			imagePicker.deliverResult(requestCode, (filePath, objectId) -> {
				repository.setPhotoPath(workoutLog, filePath);
				ViewUtils.loadLogImage(this, workoutLog.getPhotoPath(), binding.imagePreview);
			});
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ComponentProvider.getInstance().getComponent(this).injectLogs(this);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_workout_log);

		// With no id or no match, the views keep their layout defaults.
		workoutId = getIntent().getStringExtra("id");
		if (workoutId != null) {
			workoutLog = repository.getWorkoutById(workoutId);
		}
		if (workoutLog != null) {
			adapter.attach(binding.topExerciseList, workoutLog.getEntriesList());
			// The entry count is the size of the entries list, turned into text by joining it to
			// "".
			binding.exercises.setText("" + workoutLog.getEntriesList().size());
			binding.laps.setText("" + workoutLog.getExerciseCountText());
			binding.calories.setText("" + workoutLog.getTotalTimeValue());
			binding.totalTime.setText(repository.getFormattedWorkoutDuration(workoutLog));
			binding.date.setText(workoutLog.getFormattedDate());
			ViewUtils.loadLogImage(this, workoutLog.getPhotoPath(), binding.imagePreview);
		}

		// The screen closes even when nothing was deleted.
		binding.deleteButton.setOnClickListener(v -> {
			deleteLog();
			finish();
		});
		binding.saveButton.setOnClickListener(v -> finish());
		// The capture starts from this activity, so its result returns to onActivityResult here.
		binding.cameraButton.setOnClickListener(v ->
				imagePicker.dispatchTakePictureIntent(this));

	}
}
