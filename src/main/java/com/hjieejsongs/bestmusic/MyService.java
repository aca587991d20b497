/*
 * Every start command creates the notification channel and promotes the service to the foreground
 * under notification id 1. Repeated starts therefore reuse one notification rather than adding
 * more. Tapping the notification opens the menu.
 */
package com.hjieejsongs.bestmusic;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

/**
 * The media-playback foreground service that keeps the players' music going while the app is in
 * the background; the players start it with their first song and their exit buttons stop it.
 */
public class MyService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = getSystemService(NotificationManager.class);
        // Creating a channel that already exists with the same id has no effect, so it is harmless
        // to do this on every start. Low importance keeps the notification silent.
        manager.createNotificationChannel(new NotificationChannel("music", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions, and nothing
        // here needs to fill in the intent.
        PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, MenuActivity.class), PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(this, "music")
                .setContentTitle(getString(R.string.app_name))
                .setSmallIcon(R.drawable.ic_play)
                .setContentIntent(open)
                .build();
        // The startForeground overload that takes a service type exists only from API 29.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        } else {
            startForeground(1, notification);
        }
        // If the system kills the service, it does not restart it on its own.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service cannot be bound. It runs only through start and stop.
        return null;
    }
}
