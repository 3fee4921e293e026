/*
 * Runs a workout on screen. onCreate injects the presenter and ad, registers this activity as the
 * presenter's listener and as the session's activity, and loads the workout. It then wires the
 * controls and may run a pre-start countdown that ends by tapping the start button in code. Taps
 * on the start button or the root go through onClick, which picks pause, resume or begin from
 * playbackState. The session's callbacks come back through the presenter to the show methods here,
 * which update the views on the UI thread and set playbackState to match.
 */
package com.dorralix.workout.screens.in_workout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;

import com.dorralix.workout.App;
import com.dorralix.workout.R;
import com.dorralix.workout.binding.WorkoutProgressBase;
import com.dorralix.workout.data.model.Workout;
import com.dorralix.workout.data.model.WorkoutHistory;
import com.dorralix.workout.di.ComponentProvider;
import com.dorralix.workout.screens.BaseActivity;
import com.dorralix.workout.screens.dialogs.YesNoDialog;
import com.dorralix.workout.screens.history.LogsActivity;
import com.dorralix.workout.screens.in_workout.InWorkoutPresenter.PlaybackState;
import com.dorralix.workout.prefs.Settings;
import com.dorralix.workout.util.FullscreenAd;

public class InWorkoutActivity extends BaseActivity implements InWorkoutView, View.OnClickListener, InWorkoutPresenter.Listener {

    /**
     * Intent extra key. start writes it and onCreate reads it back.
     */
    private static String EXTRA_WORKOUT_ID = "id";
    InWorkoutPresenter presenter;
    FullscreenAd fullscreenAd;
    private WorkoutProgressBase binding;
    /**
     * Starts at IDLE, so the first tap on start calls goToExercise(0) and begins the workout.
     */
    private PlaybackState playbackState = PlaybackState.IDLE;
    /**
     * Stays null when auto start is off, so every use checks for null first.
     */
    private CountDownTimer countDownTimer;
    private String workoutId;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, InWorkoutActivity.class);
        intent.putExtra(EXTRA_WORKOUT_ID, id);
        context.startActivity(intent);
    }

    /**
     * With autoStart off, the workout starts at once with no counter shown. With it on, the
     * countdown is only built here, and onCreate starts it.
     */
    private void startCountdown() {
        if (Settings.autoStart.get()) {
            binding.counterView.setVisibility(View.VISIBLE);
            // The timer runs for one second longer than the delay, with a tick each second. With a
            // delay of 3 the timer lasts 4000 ms. Each tick shows the whole seconds left, because
            // integer division drops the partial second.
            countDownTimer = new CountDownTimer((Settings.delay.get() + 1) * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    runOnUiThread(() -> binding.preworkoutCounter.setText(String.valueOf(millisUntilFinished / 1000)));
                }

                @Override
                public void onFinish() {
                    runOnUiThread(() -> startWorkout());
                }
            };
        } else {
            startWorkout();
        }
    }

    private void startWorkout() {
        // Cancelling here keeps a countdown that was skipped by a tap from later calling onFinish
        // and starting a second time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        binding.counterView.setVisibility(View.GONE);
        // The click goes through onClick, so the effect depends on playbackState. From IDLE it
        // begins at exercise 0. From PAUSED, as when the paused overlay is tapped, it resumes.
        binding.start.performClick();
    }

    @Override
    public void showResumed() {
        runOnUiThread(() -> {
            // Both rings continue from where pause stopped them. Setting RESUMED makes the next
            // tap pause again.
            binding.parentProgress.resumeAnimation();
            binding.childProgress.resumeAnimation();
            binding.start.setImageResource(R.drawable.ic_pause);
            this.playbackState = PlaybackState.RESUMED;
        });

    }

    @Override
    public void showSet(Workout currentSet) {
        runOnUiThread(() -> {
            // The child ring is cancelled before a new animation starts, so the new set's ring
            // begins from its start and does not overlap the old one.
            binding.childProgress.cancelAnimation();
            binding.childProgress.setProgressColor(currentSet.getColor());
            binding.childProgress.animateProgress(currentSet.getDuration());
        });
    }

    @Override
    public void animateProgress(Workout lastElapsedExercise, long dur, boolean forward) {
        if (forward) {
            // dur moves the whole-workout ring. advance passes the timer's current time and
            // previous passes the full duration of the set being left.
            binding.parentProgress.seekForward(dur);
        } else {
            binding.parentProgress.seekBackward(dur);
        }
    }

    @Override
    public void showFinished(WorkoutHistory log) {
        runOnUiThread(() -> {
            // finish() only schedules the close, so the lines below still run. They open the log
            // for the saved history and show the fullscreen ad.
            binding.parentProgress.cancelAnimation();
            binding.childProgress.cancelAnimation();
            InWorkoutActivity.this.finish();
            LogsActivity.start(InWorkoutActivity.this, log.getIdValue());
            // playbackState and the title go back to their starting values.
            this.playbackState = PlaybackState.IDLE;
            binding.preworkoutTitle.setText(R.string.tap_to_start);
            fullscreenAd.show();
        });
    }

    @Override
    public void showCurrentAndNext(String label, Workout current, Workout next) {
        runOnUiThread(() -> {
            // The rep badge appears only when getReps() is nonzero. Tapping it hides it and
            // advances.
            binding.repsCount.setVisibility(current.getReps() != 0 ? View.VISIBLE : View.GONE);
            binding.repsCount.setText("X" + current.getReps() + " Done!");
            binding.currentWorkoutName.setText(current.getDisplayTitle());
            // The last set has no next one, and the End string is shown in its place.
            binding.nextExercise.setText(next == null ? App.getStringById(R.string.End) : next.getDisplayTitle());
            // getColor() is used as a text color. When there is no next set, the next label
            // falls back to white.
            binding.currentWorkoutName.setTextColor(current.getColor());
            binding.nextExercise.setTextColor(next == null ? App.getColorById(R.color.white) : next.getColor());
            binding.currentWorkoutPosition.setText(label);
            // Sets with no exercise hide the icon, so a recycled image from the previous set does
            // not stay on screen.
            if (current.hasExercise()) {
                binding.icon.setVisibility(View.VISIBLE);
                Glide.with(InWorkoutActivity.this).load(current.getExerciseIcon()).into(binding.icon);
            } else {
                binding.icon.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void showTicker(String workoutLeft, String setLeft, String workoutElapsed) {
        runOnUiThread(() -> {
            // setLeft goes to the set-time view, workoutLeft to the remaining-time view and
            // workoutElapsed to the elapsed view.
            binding.totalExTime.setText(setLeft);
            binding.totalTimeLeft.setText(workoutLeft);
            binding.elapsedTime.setText(workoutElapsed);
        });
    }

    @Override
    public void showStarted() {
        runOnUiThread(() -> {
            // The button now shows pause, and STARTED makes the next tap call pause.
            binding.start.setImageResource(R.drawable.ic_pause);
            this.playbackState = PlaybackState.STARTED;
            // getTotalDuration() returns the value WorkoutSession stored from computeDuration.
            binding.parentProgress.animateProgress(presenter.getTotalDuration());
        });
    }

    @Override
    public void showPaused() {
        runOnUiThread(() -> {
            // The counter overlay is shown again with the paused text. A tap on it goes through
            // startWorkout and onClick and resumes the workout.
            binding.parentProgress.pauseAnimation();
            binding.childProgress.pauseAnimation();
            binding.start.setImageResource(R.drawable.ic_play);
            this.playbackState = PlaybackState.PAUSED;
            binding.preworkoutCounter.setText(R.string.paused);
            binding.preworkoutTitle.setText(R.string.tap_to_resume);
            binding.counterView.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onBackPressed() {
        // Only the callback given to the dialog stops the workout. The reset sets the index to 0
        // and stops the timer, the log opens only if an entry was saved, and then the screen
        // closes.
        new YesNoDialog(this, getString(R.string.stop_workout_msg), null, view -> {
            presenter.reset();
            if (presenter.hasEntries()) {
                LogsActivity.start(InWorkoutActivity.this, presenter.getLogId());
            }
            finish();
        })
                .show();
    }

    @Override
    public void onClick(View v) {
        // From PAUSED a tap resumes, because presenter.resume() leads to the session's resume path.
        switch (playbackState) {
            case STARTED:
            case RESUMED:
                presenter.pause();
                break;
            case PAUSED:
                presenter.resume();
                break;
            case IDLE:
                // goToExercise(0) calls showStarted, which moves the state to STARTED.
                presenter.goToExercise(0);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dark status bar icons are requested before super.onCreate.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_in_workout);

        // The presenter and fullscreenAd are null until this injection runs, so it must come before any
        // presenter call.
        ComponentProvider.getInstance()
                .getComponent(this)
                .injectInWorkout(this)
        ;
        workoutId = getIntent().getStringExtra(EXTRA_WORKOUT_ID);

        // setListener must come before loadWorkout. The presenter is given to the session as its
        // view, and it forwards every view call to this listener.
        presenter.setListener(this);
        // The session gets this activity for runOnUiThread and for starting the timer, both needed
        // before the first goToExercise.
        presenter.attach(this);
        // The loaded workout gives the parent title and the color of the outer ring.
        Workout workout = presenter.loadWorkout(workoutId);

        // Next and the rep badge both reach the session's advance. Previous rewinds one set.
        binding.next.setOnClickListener(v -> presenter.advance());
        binding.prev.setOnClickListener(v -> presenter.previous());
        binding.repsCount.setOnClickListener(v -> {
            v.setVisibility(View.GONE);
            presenter.next();
        });
        // The root and the start button share onClick, so a tap anywhere acts like the play/pause
        // button.
        binding.root.setOnClickListener(this);
        binding.start.setOnClickListener(this);
        binding.parentName.setText(workout.getDisplayTitle());
        binding.parentProgress.setProgressColor(workout.getColor());
        // Tapping the counter skips the rest of the countdown and starts or resumes at once.
        binding.counterView.setOnClickListener(v -> {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            startWorkout();
        });
        binding.toggleSpeaker.setImageResource(Settings.soundEnabled.get() ? R.drawable.ic_speaker_on : R.drawable.ic_speaker_off);
        binding.toggleSpeaker.setOnClickListener(v -> {
            // toggle returns the new setting, so the icon always matches the stored value.
            binding.toggleSpeaker.setImageResource(Settings.soundEnabled.toggle() ? R.drawable.ic_speaker_on : R.drawable.ic_speaker_off);
        });

        // startCountdown only builds the timer when auto start is on, so it is started here. When
        // auto start is off the timer is null and the workout has already begun.
        startCountdown();
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the countdown is cancelled when the screen pauses. The session timer is not touched
        // here.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
