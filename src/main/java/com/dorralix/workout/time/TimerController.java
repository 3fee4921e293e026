/*
 * Drives a workout countdown with a main-thread Handler that reposts one tick every second. start
 * sets the remaining workout and set times and the listener, shows the times and updates the
 * notification. Each tick subtracts a second from both remaining times and adds one to elapsed. It
 * then either reposts, asks the listener to advance, or reports the finish. pause, resume and stop
 * only add or remove the pending tick; stop also clears the listener and stops the service.
 */
package com.dorralix.workout.time;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.dorralix.workout.data.model.Workout;

/**
 * Counts the workout's and the current set's time down once a second on the main thread, and keeps
 * TimerService's notification showing the set's time left.
 */
public class TimerController {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private WorkoutTimer.Listener listener;
    private Workout set;
    private long elapsed;
    private long workoutLeft;
    private long setLeft;
    private boolean paused;

    public TimerController(Context context) {
        this.context = context;
    }

    /** total is the time of the sets still to run, this one included; it shows at once. */
    public void start(long total, Workout set, WorkoutTimer.Listener listener, AppCompatActivity activity) {
        workoutLeft = total;
        this.set = set;
        this.listener = listener;
        setLeft = set.getDuration();
        // Removing the pending tick first keeps a second call to start from leaving two ticks
        // queued.
        handler.removeCallbacks(tick);
        if (!paused) {
            handler.postDelayed(tick, 1000);
        }
        showTimes();
        showNotification();
    }

    private void tick() {
        workoutLeft -= 1000;
        setLeft -= 1000;
        elapsed += 1000;
        showTimes();
        // Example: a 3000 ms set reposts at 2000 and 1000, then on the third tick setLeft reaches
        // 0 and the timer advances or finishes instead.
        if (setLeft > 0) {
            handler.postDelayed(tick, 1000);
            showNotification();
        } else if (listener.hasNext()) {
            listener.onTimerAdvanced();
        } else {
            listener.onTimerFinished();
        }
    }

    private void showTimes() {
        listener.onTick(TimeFormatter.formatDuration(workoutLeft), TimeFormatter.formatDuration(setLeft),
                TimeFormatter.formatDuration(elapsed));
    }

    private void showNotification() {
        context.startService(new Intent(context, TimerService.class)
                .putExtra(TimerService.EXTRA_TITLE, set.getDisplayTitle())
                .putExtra(TimerService.EXTRA_TEXT, TimeFormatter.formatDuration(setLeft)));
    }

    public void pause() {
        paused = true;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        paused = false;
        handler.removeCallbacks(tick);
        // The listener is null before the first start and after stop, so in those states no tick
        // is posted.
        if (listener != null) {
            handler.postDelayed(tick, 1000);
        }
    }

    public void stop() {
        handler.removeCallbacks(tick);
        listener = null;
        paused = false;
        // Only elapsed is reset. workoutLeft and setLeft keep their values until the next start
        // overwrites them.
        elapsed = 0;
        context.stopService(new Intent(context, TimerService.class));
    }

    /** The current set's time left in ms. */
    public long getTime() {
        return setLeft;
    }
}
