/*
 * Checks the notifications screen under Robolectric against the test server. The first test makes
 * six notifications, one of each status, through saves, an invitation and a message. It then
 * checks the unread badge on home, each row's title in newest-first order and the activity and
 * SAVE_ID each tap starts, and that the badge reads 0 after the list has been opened. The second
 * test checks the empty state for a new, unapproved user.
 */
package com.quarolix.wadapplication.ui.activity.sideMenu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.ServerTestSupport;
import com.quarolix.wadapplication.data.model.user.UserModel;
import com.quarolix.wadapplication.data.network.AssociationApiService;
import com.quarolix.wadapplication.data.network.GeneralRepoApiService;
import com.quarolix.wadapplication.data.network.RetroWeb;
import com.quarolix.wadapplication.ui.activity.AppPublicSaves.JoinToAssociation;
import com.quarolix.wadapplication.ui.activity.MainActivity;
import com.quarolix.wadapplication.ui.activity.newSaves.JoinToClosedAssociation;
import com.quarolix.wadapplication.ui.activity.save.SaveMembersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/**
 * The notifications screen, opened from home: the list, read on opening, each status's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsActivityTest extends ServerTestSupport {

    @Test
    public void theListIsReadOnOpeningAndEachStatusOpensItsScreen() throws IOException {
        UserModel sara = createUser("Sara", "0500000001", true);
        UserModel omar = createUser("Omar", "0500000002", true);
        // Omar's open save, in which Sara holds no place, gives her a new save notification.
        int open = createSave(omar, "open", "Family", 3, 0);
        int mine = createSave(sara, "open", "Friends", 2, 0);
        // Sara's two-place save is filled by her and Omar, giving a new member notification and a
        // save complete notification.
        joinSave(sara, mine, 1);
        joinSave(omar, mine, 2);
        int closed = createSave(omar, "closed", "Work", 2, 0);
        // The invitation to Omar's closed save is addressed by Sara's mobile number.
        RetroWeb.getRxClient().create(AssociationApiService.class)
                .inviteMembers("sa3d01" + omar.getApiToken(), closed, sara.getMobile()).blockingFirst();
        RetroWeb.getRxClient().create(GeneralRepoApiService.class).sendMessage("sa3d01" + sara.getApiToken(), 1, "Hello").blockingFirst();

        logIn(sara);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The badge counts the six statuses listed below before any of them are read.
        waitUntil(() -> text(home, R.id.tvNotificationCount).equals("6"));
        click(home, R.id.layout_notifications);
        NotificationsActivity notifications = follow(home, NotificationsActivity.class);
        RecyclerView rows = notifications.findViewById(R.id.rv_recycle);
        waitUntil(() -> rows.getAdapter().getItemCount() == 6);

        // Newest first; each row opens the screen its status names.
        assertTapOpens(notifications, rows, 0, "Message received", ContactUsActivity.class, -1);
        assertTapOpens(notifications, rows, 1, "Invitation", JoinToClosedAssociation.class, closed);
        assertTapOpens(notifications, rows, 2, "Save complete", SaveMembersActivity.class, mine);
        assertTapOpens(notifications, rows, 3, "New member", SaveMembersActivity.class, mine);
        assertTapOpens(notifications, rows, 4, "New save", JoinToAssociation.class, open);
        assertTapOpens(notifications, rows, 5, "Account approved", MainActivity.class, -1);

        click(notifications, R.id.img_back);
        MainActivity back = follow(notifications, MainActivity.class);
        // Opening the list marked everything read, so the new home shows zero.
        waitUntil(() -> text(back, R.id.tvNotificationCount).equals("0"));
    }

    @Test
    public void anEmptyListSaysSo() throws IOException {
        // The user is created with false, and the screen expects no notifications for her.
        logIn(createUser("Sara", "0500000001", false));
        NotificationsActivity notifications = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        waitUntil(() -> notifications.findViewById(R.id.lay_no_item).isShown());
        assertEquals(notifications.getString(R.string.no_notifications), text(notifications, R.id.tv_no_content));
    }

    private static void assertTapOpens(NotificationsActivity notifications, RecyclerView rows, int position,
                                       String title, Class<?> expected, int saveId) {
        // Scrolling first makes sure a holder exists for rows that lie below the visible area.
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = rows.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(title, ((TextView) row.findViewById(R.id.tv_notification_title)).getText().toString());
        row.performClick();
        Intent intent = shadowOf(notifications).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // -1 is the default for a missing extra, so screens opened without a save id pass with
        // saveId -1.
        assertEquals(saveId, intent.getIntExtra("SAVE_ID", -1));
    }
}
