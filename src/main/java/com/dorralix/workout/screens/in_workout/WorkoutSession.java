/*
 * Runs one workout. It loads the workout and flattens it into an ordered list of sets, keeps the
 * current index, and on each change of set starts the timer for the time of all sets still to run.
 * As each set ends, one entry is added to a history log and saved to Realm. Call order matters:
 * loadWorkout fills sets and log, setActivity supplies the activity, and only then can
 * goToExercise start the timer. Updates go back through the view.
 */
package com.dorralix.workout.screens.in_workout;

import androidx.appcompat.app.AppCompatActivity;

import com.dorralix.workout.data.WorkoutRepository;
import com.dorralix.workout.data.WorkoutTreeCopier;
import com.dorralix.workout.data.model.Workout;
import com.dorralix.workout.data.model.WorkoutHistory;
import com.dorralix.workout.time.TimeFormatter;
import com.dorralix.workout.time.TimerController;
import com.dorralix.workout.time.WorkoutTimer;

import io.realm.Realm;
import io.realm.RealmList;

public class WorkoutSession implements WorkoutTimer.Listener {

    private final WorkoutRepository workoutRepository;
    private TimerController timer;
    private AppCompatActivity activity;
    private WorkoutTreeCopier treeCopier;
    /**
     * Null until the flatten callback fills it. hasNext and hasPrevious are false while it is
     * null.
     */
    private RealmList<Workout> sets;
    /**
     * Number of ticks since the current set began. goToExercise resets it, and saveProgress uses
     * it for sets with a rep count.
     */
    private long elapsed;
    /**
     * Position in sets of the current set.
     */
    private int index;
    private InWorkoutView view;
    private long totalDuration;
    private WorkoutHistory log;

    public WorkoutSession(WorkoutRepository workoutRepository, TimerController timer, WorkoutTreeCopier treeCopier) {
        this.treeCopier = treeCopier;
        this.workoutRepository = workoutRepository;
        this.timer = timer;
    }

    private void advanceExercise() {
        // On the last set nothing happens, so a finished workout never runs past the end.
        if (hasNext()) {
            goToExercise(++index);
        }
    }

    private void updateLabels() {
        // With 4 sets and index 1 the label is "2/4", and the next set shown is sets[2].
        String count = (index + 1) + "/" + sets.size();
        if (hasNext()) {
            view.showCurrentAndNext(count, sets.get(index), sets.get(index + 1));
        } else {
            view.showCurrentAndNext(count, sets.get(sets.size() - 1), null);
        }
    }

    private void saveProgress() {
        // Each save opens the default Realm, writes in one transaction and closes the instance
        // again.
        Realm defaultRealm = Realm.getDefaultInstance();
        defaultRealm.executeTransaction(realm -> {
            // Sets with a rep count store the seconds actually spent, timed sets their planned duration
            log.addEntry(getCurrentSet(), getCurrentSet().getReps() != 0 ? elapsed * 1000 : getCurrentSet().getDuration());
            realm.insertOrUpdate(log);
        });
        defaultRealm.close();
    }

    public Workout loadWorkout(String id, InWorkoutView view) {
        setView(view);
        // The total duration is taken from the whole workout before it is flattened.
        Workout workout = workoutRepository.findNodeById(id);
        // totalDuration holds the value from computeDuration, which showStarted uses.
        this.totalDuration = workoutRepository.computeDuration(workout);
        // The callback gets the flattened sets.
        treeCopier.flattenRepeatedLeaves(workout, exercises -> {
            sets = exercises;
            // With index 0 this means at least two sets.
            if (hasNext()) {
                view.showTicker(TimeFormatter.formatDuration(totalDuration), sets.get(0).getFormattedDuration(), "00:00");
            }
            // The log exists only once the sets are collected. Until then onTimerFinished saves
            // nothing and hasEntries is false.
            this.log = new WorkoutHistory(workout);
            updateLabels();
        });
        return workout;
    }

    public WorkoutSession setActivity(AppCompatActivity activity) {
        this.activity = activity;
        return this;
    }

    public WorkoutSession setView(InWorkoutView view) {
        this.view = view;
        return this;
    }

    @Override
    public void onTimerFinished() {
        activity.runOnUiThread(() -> {
            if (log != null) {
                saveProgress();
                WorkoutSession.this.view.showFinished(log);
            }
            reset();
        });
    }

    @Override
    public void onTick(String workoutLeft, String setLeft, String workoutElapsed) {
        view.showTicker(workoutLeft, setLeft, workoutElapsed);
        System.out.println("Tick...");
        // Each tick adds one, so for a set with a rep count, 25 ticks are saved as 25 × 1000 =
        // 25000.
        elapsed += 1;
    }

    @Override
    public void onTimerAdvanced() {
        activity.runOnUiThread(() -> {
            // The entry for the set being left is saved before the index moves on, so
            // getCurrentSet still points at it.
            saveProgress();
            advanceExercise();
        });
    }

    public void reset() {
        // sets and log are kept, so the same loaded workout can start again from the first set.
        this.index = 0;
        timer.stop();
    }

    public Workout getCurrentSet() {
        // Needs sets to be loaded and index to be inside its range.
        return sets.get(index);
    }

    public WorkoutHistory getLog() {
        return log;
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    public boolean hasEntries() {
        return log != null && log.getEntriesList() != null && !log.getEntriesList().isEmpty();
    }

    public boolean hasNext() {
        // With 3 sets, index 1 gives true and index 2 gives false.
        return sets != null && !sets.isEmpty() && index < sets.size() - 1;
    }

    public boolean hasPrevious() {
        return sets != null && !sets.isEmpty() && index > 0;
    }

    public void pause() {
        timer.pause();
        view.showPaused();
    }

    public void previous() {
        if (hasPrevious()) {
            // The outer ring moves back by the full length of the set being left. No entry is
            // saved when going back.
            view.animateProgress(sets.get(index), sets.get(index).getDuration(), false);
            goToExercise(--index);
        }
    }

    public void next() {
        advance();
    }

    public void resume() {
        timer.resume();
        view.showResumed();
    }

    public void advance() {
        if (hasNext()) {
            // The outer ring jumps ahead by the timer's current time. onTimerAdvanced then saves
            // the entry and moves to the next set.
            view.animateProgress(sets.get(index), timer.getTime(), true);
            onTimerAdvanced();
        } else {
            // On the last set an advance ends the workout through the same path as the timer
            // running out.
            onTimerFinished();
        }
    }

    public void goToExercise(int index) {
        this.index = index;
        // showStarted happens only when moving to the first set, which is how the activity learns
        // that a run began.
        if (index == 0) {
            view.showStarted();
        }
        if (sets != null && this.index < sets.size()) {
            view.showSet(getCurrentSet());
            // The timer gets the time of the sets still to run and shows it at once through onTick,
            // so the tick count starts after it.
            long left = 0;
            // With set durations 30, 40 and 50 and index 1, left is 40 + 50 = 90.
            for (int i = index; i < sets.size(); i++) {
                left += sets.get(i).getDuration();
            }
            timer.start(left, getCurrentSet(), this, activity);
            elapsed = 0;
        }
        updateLabels();
    }

}
