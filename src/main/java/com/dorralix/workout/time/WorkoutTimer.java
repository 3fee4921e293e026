/*
 * Non-instantiable holder for Listener, through which the countdown reports formatted times,
 * reports the end of a set with or without a next one, and asks whether a next set exists.
 */
package com.dorralix.workout.time;

/**
 * Holds the callbacks TimerController makes while it counts down.
 */
public final class WorkoutTimer {

    private WorkoutTimer() {
    }

    public interface Listener {
        /** Workout time left, set time left and workout time elapsed, each as "mm:ss". */
        void onTick(String workoutLeft, String setLeft, String workoutElapsed);

        /** The current set's time ran out and another set follows. */
        void onTimerAdvanced();

        /** The last set's time ran out. */
        void onTimerFinished();

        /** Whether a set follows the current one. */
        boolean hasNext();
    }
}
