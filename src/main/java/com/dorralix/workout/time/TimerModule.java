/*
 * Builds the ongoing notification that TimerService posts for every timer update, and create()
 * hands out a fresh instance for the injector to place in the service.
 */
package com.dorralix.workout.time;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.dorralix.workout.R;

/**
 * Builds TimerService's ongoing notification on the "Workout Log" channel that App creates.
 */
public class TimerModule {

    public static TimerModule create() {
        return new TimerModule();
    }

    /**
     * Only the first post under an id makes a sound, so the per-tick updates that TimerService
     * sends stay silent.
     */
    public Notification buildNotification(Context context, String title, String text) {
        return new NotificationCompat.Builder(context, "Workout Log")
                .setSmallIcon(R.drawable.ic_fitness)
                .setContentTitle(title)
                .setContentText(text)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build();
    }
}
