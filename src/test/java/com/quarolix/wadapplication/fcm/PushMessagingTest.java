/*
 * Drives the app's messaging service with intents built in the test and checks what a push
 * changes: the unread badge on home and the side menu, the notification's title, text and tap
 * target, and the user record kept in prefs. Each test logs in or not, starts MyFireBaseMessaging
 * with an action and extras, then reads what was posted from the shadow NotificationManager. push
 * adds the shared title, body and badge extras and asserts exactly one posted notification, so a
 * test can use it once, and only before any other message is posted.
 */
package com.quarolix.wadapplication.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.ServerTestSupport;
import com.quarolix.wadapplication.data.model.user.UserModel;
import com.quarolix.wadapplication.ui.activity.MainActivity;
import com.quarolix.wadapplication.ui.activity.newSaves.NewSavesActivity;
import com.quarolix.wadapplication.ui.activity.sideMenu.NotificationsActivity;
import com.quarolix.wadapplication.ui.activity.sideMenu.SideMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;

/**
 * Push messages, delivered to MyFireBaseMessaging as the Firebase stand-in delivers them.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessagingTest extends ServerTestSupport {

    @Test
    public void aMessageBadgesHomeAndMenuAndItsNotificationOpensTheList() throws IOException {
        // Both screens must first show "1", the count they loaded after login, so the "7" asserted
        // later can only come from the message's badge extra reaching both screens, the covered
        // home as well as the menu on top.
        logIn(createUser("Sara", "0500000001", true));
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home, R.id.img_menu);
        SideMenuActivity menu = follow(home, SideMenuActivity.class);
        waitUntil(() -> text(home, R.id.tvNotificationCount).equals("1") && text(menu, R.id.tvNotificationCount).equals("1"));

        // push always sends badge "7", title and body; this test adds only a status, so the
        // assertions below come from those shared extras.
        Notification shown = push(new Intent().putExtra("status", "joined"));
        assertEquals("7", text(home, R.id.tvNotificationCount));
        assertEquals("7", text(menu, R.id.tvNotificationCount));
        assertEquals("New member", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Omar took place 2", shown.extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent reads the intent the PendingIntent would start without sending it, so the
        // tap target is checked without launching anything.
        assertEquals(NotificationsActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void anApprovalStoresTheUserAndItsNotificationOpensHomeWithTheSaveScreens() throws IOException {
        UserModel approved = createUser("Sara", "0500000001", true);
        String json = new Gson().toJson(approved);
        // The logged-in copy is the approved user re-serialized with approved flipped to "false".
        // The replace only matches because Gson writes approved as the string "true" with no
        // spaces, so this precondition depends on the model keeping that field a string.
        logIn(new Gson().fromJson(json.replace("\"approved\":\"true\"", "\"approved\":\"false\""), UserModel.class));

        // The approval message carries the whole approved user as JSON under "approved".
        // Afterwards prefs must hold approved "true" and the same api token, so the stored user
        // was replaced from that JSON.
        Notification shown = push(new Intent().putExtra("status", "approved").putExtra("approved", json));
        assertEquals("true", prefs().getUserData().getApproved());
        assertEquals(approved.getApiToken(), prefs().getUserData().getApiToken());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        // Building home from the tapped intent, then clicking create save, checks that the
        // now-approved user gets through to NewSavesActivity instead of being refused.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        click(home, R.id.layout_create_save);
        assertEquals(NewSavesActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewTokenIsStored() throws IOException {
        UserModel user = createUser("Sara", "0500000001", true);
        logIn(user);
        // The NEW_TOKEN action with a "token" extra must change only the device token; the asserts
        // below show the api token and approval survive the update.
        Robolectric.buildService(MyFireBaseMessaging.class,
                new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-2")).create().startCommand(0, 1);
        assertEquals("token-2", prefs().getUserData().getDeviceToken());
        assertEquals(user.getApiToken(), prefs().getUserData().getApiToken());
        assertEquals("true", prefs().getUserData().getApproved());
    }

    @Test
    public void everyMessageOpensTheListEvenWithoutAStatus() throws PendingIntent.CanceledException {
        // This test logs no one in, and push asserts a count of one, so it must run before the
        // second message is delivered.
        push(new Intent().putExtra("status", "joined"));
        // This message carries a title only, with no status, body or badge, and must still open
        // the notification list when tapped.
        Robolectric.buildService(MyFireBaseMessaging.class,
                new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("title", "Note")).create().startCommand(0, 1);
        List<Notification> all = shadowOf(notificationManager()).getAllNotifications();
        assertEquals(2, all.size());
        // Each content intent is sent and its started activity consumed in turn, so both
        // notifications, with and without a status, must lead to NotificationsActivity.
        for (Notification shown : all) {
            shown.contentIntent.send();
            assertEquals(NotificationsActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                    .getNextStartedActivity().getComponent().getClassName());
        }
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Delivers a data message with a title, a body and badge 7 (plus the given data); gives the notification shown. */
    private static Notification push(Intent data) {
        // setAction returns the same intent, so the caller's extras stay and title, body and badge
        // "7" are added to them.
        Intent message = data.setAction("com.google.firebase.MESSAGING_EVENT")
                .putExtra("title", "New member").putExtra("body", "Omar took place 2").putExtra("badge", "7");
        Robolectric.buildService(MyFireBaseMessaging.class, message).create().startCommand(0, 1);
        List<Notification> all = shadowOf(notificationManager()).getAllNotifications();
        // Exactly one notification must be posted, which fails if anything was posted earlier in
        // the same test.
        assertEquals(1, all.size());
        return all.get(0);
    }
}
