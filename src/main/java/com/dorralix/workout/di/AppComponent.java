/*
 * Lists the objects the app fills after they already exist. Activities, views, view holders and a
 * service pass themselves to their inject method, which sets their fields from shared providers.
 * AppComponentImpl implements it, and ComponentProvider builds it and hands it out.
 */
package com.dorralix.workout.di;

import com.dorralix.workout.adapter.WorkoutViewHolder;
import com.dorralix.workout.custom_view.WorkoutsListView;
import com.dorralix.workout.screens.ExercisesListActivity;
import com.dorralix.workout.screens.exersice_edit.ExerciseEditActivity;
import com.dorralix.workout.screens.history.LogsActivity;
import com.dorralix.workout.screens.history.WorkoutHistoryActivity;
import com.dorralix.workout.screens.history.adapter.WorkoutHistoryViewHolder;
import com.dorralix.workout.screens.in_workout.InWorkoutActivity;
import com.dorralix.workout.screens.main_workouts.MainWorkoutsActivity;
import com.dorralix.workout.screens.plans.PlanEditActivity;
import com.dorralix.workout.screens.plans.PlanViewHolder;
import com.dorralix.workout.time.TimerService;

public interface AppComponent {
    void injectWorkoutsListView(WorkoutsListView view);
    /**
     * Called from WorkoutViewHolder's constructor, so it runs once for each created row and not on
     * each bind.
     */
    void injectWorkoutViewHolder(WorkoutViewHolder holder);
    void injectExercisesList(ExercisesListActivity exercisesListActivity);
    void injectExerciseEdit(ExerciseEditActivity editActivity);
    void injectLogs(LogsActivity logsActivity);
    void injectWorkoutHistory(WorkoutHistoryActivity historyActivity);
    void injectHistoryItem(WorkoutHistoryViewHolder holder);
    void injectInWorkout(InWorkoutActivity workoutActivity);
    void injectMainWorkouts(MainWorkoutsActivity workoutsActivity);
    void injectPlanEdit(PlanEditActivity planEditActivity);
    void injectPlan(PlanViewHolder cardViewHolder);
    void injectTimerService(TimerService timerService);
}
