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

        /** The current set's time ran out while workout time remains. */
        void onTimerAdvanced();

        /** The workout's time ran out. */
        void onTimerFinished();
    }
}
