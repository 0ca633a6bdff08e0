/*
 * Receives push messages, forwards the badge count to subscribers over the event bus, and posts a
 * system notification built from the message's data payload. When the status equals the approved
 * constant, the user JSON in the payload replaces the stored user and a tap opens the main screen;
 * any other status makes a tap open the notifications list. openNotificationActivity has to run
 * before the builder call, because it sets the pendingIntent field that the notification reads.
 * onNewToken writes each refreshed device token onto the stored user.
 */
package com.quarolix.wadapplication.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.quarolix.wadapplication.app.Constant;
import com.quarolix.wadapplication.data.Events.NotificationEventModel;
import com.quarolix.wadapplication.data.model.saves.AssociationModel;
import com.quarolix.wadapplication.data.model.user.UserModel;
import com.quarolix.wadapplication.data.pref.SharedPrefManager;
import com.quarolix.wadapplication.ui.activity.MainActivity;
import com.quarolix.wadapplication.ui.activity.sideMenu.NotificationsActivity;

import de.greenrobot.event.EventBus;

import java.util.Map;
import java.util.Random;

public class MyFireBaseMessaging extends FirebaseMessagingService {

    /**
     * Must equal the channel id that NotificationsUtils registers, so that notifications built
     * here are posted on that channel.
     */
    String notificationChannelId = "com.quarolix.wadapplication";
    /**
     * Written by openNotificationActivity and read straight after it in showNotification, so it
     * holds the tap action of the latest message.
     */
    private PendingIntent pendingIntent;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        if (remoteMessage.getData() != null) {

            showNotification(remoteMessage.getData());
        }

    }

    private void showNotification(Map<String, String> data) {

        String title = data.get("title");
        String body = data.get("body");
        String status = data.get("status");
        String badge = data.get("badge");
        Log.e("xxx", "badge : " + badge);

        // Posted before the status check, so every message updates the badge; a message without a
        // badge key sends a null badge, which MainActivity.onEvent ignores.
        EventBus.getDefault().post(new NotificationEventModel(badge));

        String associationJson = data.get(Constant.NotificationStatus.ASSOCIATION.getNotificationStatus());
        String userJson = data.get(Constant.NotificationStatus.APPROVED.getNotificationStatus());

        // Both payloads are parsed for every message whatever the status; Gson returns null for a
        // null JSON string, so a missing key gives a null model.
        AssociationModel associationModel = new Gson().fromJson(associationJson, AssociationModel.class);
        UserModel userModel = new Gson().fromJson(userJson, UserModel.class);

        if (Constant.NotificationStatus.APPROVED.getNotificationStatus().equals(status)) {

            SharedPrefManager sharedPrefManager = new SharedPrefManager(this);
            // Replaces the whole stored user with the parsed model rather than merging it into the
            // existing one.
            sharedPrefManager.setUserData(userModel);


            openNotificationActivity(MainActivity.class);

        } else {

            openNotificationActivity(NotificationsActivity.class);

        }

        NotificationManager notificationManager = NotificationsUtils.getNotificationManager(this);

        NotificationCompat.Builder mBuilder = NotificationsUtils.getNotificationBuilder(this, notificationChannelId, title, body, pendingIntent);
        // A new random id for each post keeps earlier notifications on screen instead of replacing
        // them; two posts that draw the same id replace each other.
        notificationManager.notify(new Random().nextInt(), mBuilder.build());


    }

    /**
     * Sets the token on the saved user data, or on a new model when no user is saved yet.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.e("xxx", "device token refreshed");

        SharedPrefManager sharedPrefManager = new SharedPrefManager(getApplicationContext());
        UserModel userModel = sharedPrefManager.getUserData();
        if (userModel == null) userModel = new UserModel();
        userModel.setDeviceToken(token);
        sharedPrefManager.setUserData(userModel);
    }

    /**
     * Notifications for the same screen share the tap intent; SINGLE_TOP reuses the activity if it
     * is already on top.
     */
    private void openNotificationActivity(Class<?> activity) {

        Intent notifyIntent = new Intent(this, activity);
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        pendingIntent = PendingIntent.getActivity(this, 0, notifyIntent, 0);
    }
}
