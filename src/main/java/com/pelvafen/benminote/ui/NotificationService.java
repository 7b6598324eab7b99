/*
 * onStartCommand builds a fresh builder from the intent's text and progress extras, keeps it in
 * the static notifier and puts the service in the foreground under id 1. onDestroy clears
 * foregroundActive and removes the notification.
 */
package com.pelvafen.benminote.ui;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.pelvafen.benminote.R;

/**
 * Foreground service that shows the sync progress as notification 1 on the app's channel;
 * MainActivity updates that notification through the static builder while it runs.
 */
public class NotificationService extends Service {
    public static final String CHANNEL_ID = "BratafenWriteNotificationChannel";
    public static NotificationCompat.Builder notifier;
    public static boolean foregroundActive;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is tolerated: the text stays null and progress and max are 0.
        String text = intent == null ? null : intent.getStringExtra("inputExtra");
        int progress = intent == null ? 0 : intent.getIntExtra("inputProgressExtra", 0);
        int max = intent == null ? 0 : intent.getIntExtra("inputMaxProgressExtra", 0);
        notifier = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(text)
                .setOnlyAlertOnce(true)
                .setOngoing(true);
        // A bar appears only for a positive max; for example, max 10 and progress 3 show a
        // determinate bar at 30 percent.
        if (max > 0) {
            notifier.setProgress(max, progress, false);
        }
        Notification notification = notifier.build();
        startForeground(1, notification);
        foregroundActive = true;
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service
        // until it is started again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        foregroundActive = false;
        // Passing true removes the notification along with the foreground state.
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
