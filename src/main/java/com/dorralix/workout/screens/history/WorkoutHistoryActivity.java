/*
 * History screen that lists all saved workouts. onCreate attaches the adapter to the live query of
 * every workout, once. On each visit onResume refreshes the list, rebuilds both charts and updates
 * the workout count and total time.
 */
package com.dorralix.workout.screens.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.dorralix.workout.R;
import com.dorralix.workout.binding.StatsBaseBinding;
import com.dorralix.workout.data.WorkoutController;
import com.dorralix.workout.data.model.WorkoutHistory;
import com.dorralix.workout.di.ComponentProvider;
import com.dorralix.workout.screens.BaseActivity;
import com.dorralix.workout.screens.history.adapter.WorkoutHistoryAdapter;
import com.dorralix.workout.util.ChartDataBuilder;

import io.realm.RealmResults;

public class WorkoutHistoryActivity extends BaseActivity {

	WorkoutController repository;
	WorkoutHistoryAdapter adapter;
	ChartDataBuilder chartDataBuilder;
	private StatsBaseBinding binding;

	public static void start(Context context) {
		Intent starter = new Intent(context, WorkoutHistoryActivity.class);
		context.startActivity(starter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ComponentProvider.getInstance().getComponent(this).injectWorkoutHistory(this);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_workout_history);

		// The live results are attached only here; later redraws happen in onResume.
		RealmResults<WorkoutHistory> allWorkouts = repository.getAllWorkouts();
		adapter.attach(binding.historyList, allWorkouts);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Both are set in onCreate, which comes before onResume; the check skips the update if
		// either is still null.
		if (adapter != null && binding != null) {
			adapter.notifyDataSetChanged();
			chartDataBuilder.setupWorkoutsChart(binding.workoutsChart);
			chartDataBuilder.setupExercisesChart(binding.exerciseChart);
			// The count comes from the adapter, not from a separate query.
			binding.workouts.setText(String.valueOf(adapter.getItemCount()));
			binding.totalDuration.setText(repository.getFormattedTotalTime());
		}
	}
}
