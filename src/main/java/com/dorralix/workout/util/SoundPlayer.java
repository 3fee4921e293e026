/*
 * Plays a round-finish sound and a 300 ms vibration, each gated by its own setting that is read at
 * call time. One lazily created instance holds the finish player in a static field, so getInstance
 * must run before playFinishFeedback. The Vibrator service is looked up on first use and cached.
 */
package com.dorralix.workout.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.dorralix.workout.App;
import com.dorralix.workout.R;
import com.dorralix.workout.prefs.Settings;

public class SoundPlayer {

    static SoundPlayer instance;
    public static Vibrator vibrator;
    private static MediaPlayer roundFinishPlayer;

    private SoundPlayer() {
        MediaPlayer.create(App.getInstance().getApplicationContext(),
                R.raw.timeout_fx);
        roundFinishPlayer =
                MediaPlayer.create(App.getInstance().getApplicationContext(), R.raw.finish_round);
    }

    public static SoundPlayer getInstance() {
        if (instance == null) {
            instance = new SoundPlayer();
        }
        return instance;
    }

    public static void vibrate() {
        if (Settings.vibrationEnabled.get()) {
            if (vibrator == null) {
                vibrator =
                        (Vibrator) App.getInstance().getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
            }
            // Vibrates for 300 milliseconds.
            vibrator.vibrate(300);
        }
    }

    public void playFinishFeedback() {
        // Sound and vibration are checked separately, so either can run without the other.
        if (Settings.soundEnabled.get()) roundFinishPlayer.start();
        vibrate();
    }
}
