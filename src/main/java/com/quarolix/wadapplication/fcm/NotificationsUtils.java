/*
 * Builds the notification plumbing for push messages. getNotificationManager fetches the system
 * manager and, on Android O and later, registers the app's default-importance channel before
 * returning it. getNotificationBuilder fills an auto-cancelling builder with the title, body and
 * tap intent for a given channel id.
 */
package com.quarolix.wadapplication.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.quarolix.wadapplication.R;

public class NotificationsUtils {

    public static NotificationManager getNotificationManager(Context ctx){

        NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26 onward; registering a channel again with the same id
        // does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel = new NotificationChannel("com.quarolix.wadapplication", "notification", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("Wad app");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            // Values alternate between off and on times in milliseconds: wait 0, vibrate 500,
            // pause 1000, vibrate 2000.
            notificationChannel.setVibrationPattern(new long[]{0, 500, 1000, 2000});

            if (notificationManager != null) {

                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        return notificationManager;
    }

    public static NotificationCompat.Builder getNotificationBuilder(Context ctx, String notificationChannelId, String title , String body , PendingIntent pendingIntent){

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(ctx, notificationChannelId);
        // Auto-cancel removes the notification once it is tapped, and DEFAULT_ALL asks for the
        // default sound, vibration and lights.
        mBuilder.setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentText(body)
                .setContentIntent(pendingIntent)
                .setContentTitle(title);

        return mBuilder;
    }
}
