/*
 * Callbacks the workout session uses to show its state. Both the presenter and the activity
 * implement them.
 */
package com.dorralix.workout.screens.in_workout;

import com.dorralix.workout.data.model.Workout;
import com.dorralix.workout.data.model.WorkoutHistory;

public interface InWorkoutView {
    void showResumed();

    void showSet(Workout currentSet);

    void animateProgress(Workout lastElapsedExercise, long elapsed, boolean forward);

    void showFinished(WorkoutHistory log);

    void showCurrentAndNext(String label, Workout current, Workout next);

    void showTicker(String workoutLeft, String setLeft, String workoutElapsed);

    void showStarted();

    void showPaused();
}
