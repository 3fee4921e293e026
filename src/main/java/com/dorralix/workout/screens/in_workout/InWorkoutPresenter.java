/*
 * Sits between the in-workout screen and the WorkoutSession. The activity's control calls, such as
 * pause, resume, advance and goToExercise, are passed to the session. The session treats this
 * presenter as its InWorkoutView, and each view callback is passed on unchanged to the listener.
 * setListener must be called before any session event reaches a show method, because no call here
 * checks for a null listener.
 */
package com.dorralix.workout.screens.in_workout;

import com.dorralix.workout.data.model.Workout;
import com.dorralix.workout.data.model.WorkoutHistory;

public class InWorkoutPresenter implements InWorkoutView {

    private final WorkoutSession session;
    /**
     * Set by setListener. Every show method and animateProgress reads it.
     */
    Listener listener;

    public InWorkoutPresenter(WorkoutSession session) {
        this.session = session;
    }

    public Workout loadWorkout(String id) {
        // The presenter, not the activity, becomes the session's view, so every session update is
        // routed through the listener.
        return session.loadWorkout(id, this);
    }

    public InWorkoutPresenter setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void showResumed() {
        listener.showResumed();
    }

    public void goToExercise(int index) {
        session.goToExercise(index);
    }

    @Override
    public void animateProgress(Workout lastElapsedExercise, long elapsed, boolean forward) {
        listener.animateProgress(lastElapsedExercise, elapsed, forward);
    }

    @Override
    public void showSet(Workout currentSet) {
        listener.showSet(currentSet);
    }

    @Override
    public void showFinished(WorkoutHistory log) {
        listener.showFinished(log);
    }

    public void attach(InWorkoutActivity inWorkoutActivity) {
        // The session uses this activity to run its callbacks on the UI thread and to start its
        // timer.
        session.setActivity(inWorkoutActivity);
    }

    @Override
    public void showCurrentAndNext(String label, Workout current, Workout next) {
        listener.showCurrentAndNext(label, current, next);
    }

    @Override
    public void showTicker(String workoutLeft, String setLeft, String workoutElapsed) {
        listener.showTicker(workoutLeft, setLeft, workoutElapsed);
    }

    @Override
    public void showStarted() {
        listener.showStarted();
    }

    @Override
    public void showPaused() {
        listener.showPaused();
    }

    public void reset() {
        session.reset();
    }

    /**
     * Requires the log to exist. The activity checks hasEntries() first, which is false while the
     * log is null.
     */
    public String getLogId() {
        return session.getLog().getIdValue();
    }

    /**
     * Returns the workout's total duration, computed when the session loaded it.
     */
    public long getTotalDuration() {
        return session.getTotalDuration();
    }

    public boolean hasEntries() {
        return session.hasEntries();
    }

    public void pause() {
        session.pause();
    }

    public void previous() {
        session.previous();
    }

    /**
     * The session's next simply calls advance, so this behaves the same as advance.
     */
    public void next() {
        session.next();
    }

    public void resume() {
        session.resume();
    }

    public void advance() {
        session.advance();
    }

    /**
     * Tracked only by the activity to choose what a tap on start does. The session itself does not
     * use it.
     */
    public enum PlaybackState {
        STARTED, RESUMED, PAUSED, IDLE
    }

    /**
     * Has the same methods as InWorkoutView, so the activity can take each callback as the
     * presenter relays it.
     */
    public interface Listener {
        void showResumed();

        void showSet(Workout currentSet);

        void animateProgress(Workout lastElapsedExercise, long elapsed, boolean forward);

        void showFinished(WorkoutHistory log);

        void showCurrentAndNext(String label, Workout current, Workout next);

        void showTicker(String workoutLeft, String setLeft, String workoutElapsed);

        void showStarted();

        void showPaused();
    }
}
