/*
 * Keeps a foreground service alive while a set counts down. onCreate injects the TimerModule, and
 * each start command turns its title and text extras into a notification under one fixed id. The
 * foreground flag makes the first command enter the foreground, and later commands replace the
 * shown notification.
 */
package com.dorralix.workout.time;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationManagerCompat;

import com.dorralix.workout.di.ComponentProvider;

/**
 * Shows the running set's title and time left in an ongoing notification. TimerController sends
 * each update as a start command and stops the service, and so the notification, on stop().
 */
public class TimerService extends Service {
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_TEXT = "text";
    private static final int NOTIFICATION_ID = 1;

    TimerModule module;
    private boolean foreground;

    @Override
    public void onCreate() {
        super.onCreate();
        // module must be set here, before any onStartCommand, because every command builds its
        // notification through it.
        ComponentProvider.getInstance().getComponent(this).injectTimerService(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification notification = module.buildNotification(this,
                intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_TEXT));
        // The first command puts the service in the foreground; later ones only update the text.
        if (!foreground) {
            foreground = true;
            startForeground(NOTIFICATION_ID, notification);
        } else {
            NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, notification);
        }
        // Not sticky: once the system kills the service, it stays stopped until the next start
        // command arrives.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
