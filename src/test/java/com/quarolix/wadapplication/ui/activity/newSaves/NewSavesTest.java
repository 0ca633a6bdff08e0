/*
 * Creates public and private saves through home's create-save entry, invites members to a private
 * save, and has an invited user take a place. Before each test the owner is created and logged in
 * and home is built; openForm walks from that home through NewSavesActivity to a form. Form tests
 * fill fields, use pickDate and check validation errors, then follow the join screen, take a place
 * with takePlace and reach the done or invitation screen. The server state is checked last through
 * saveDetails or the notifications call. next waits for a started intent before following it,
 * because creating a save starts the next screen only after the server answers.
 */
package com.quarolix.wadapplication.ui.activity.newSaves;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.ServerTestSupport;
import com.quarolix.wadapplication.data.model.notifications.NotificationModel;
import com.quarolix.wadapplication.data.model.saves.AssociationModel;
import com.quarolix.wadapplication.data.model.user.UserModel;
import com.quarolix.wadapplication.data.network.AssociationApiService;
import com.quarolix.wadapplication.data.network.NotificationsApiService;
import com.quarolix.wadapplication.data.network.RetroWeb;
import com.quarolix.wadapplication.ui.activity.AppPublicSaves.JoinToAssociation;
import com.quarolix.wadapplication.ui.activity.MainActivity;
import com.quarolix.wadapplication.ui.view.ListDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/**
 * Creating a public save and a private save from home's create-save entry, inviting members to the
 * private one, and an invited user taking a place in it.
 */
@RunWith(RobolectricTestRunner.class)
public class NewSavesTest extends ServerTestSupport {

    /**
     * Set before each test; openForm starts every form from this home, as the logged-in owner.
     */
    private UserModel owner;
    private MainActivity home;

    @Before
    public void openHome() throws IOException {
        owner = createUser("Sara", "0500000001", true);
        logIn(owner);
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void publicSaveIsRefusedWithoutADateThenCreatedAndTheOwnerTakesAPlace() {
        NewPublicSaveActivity form = openForm(R.id.layout_make_public_save, NewPublicSaveActivity.class);
        type(form, R.id.et_save_name, "Holiday");
        type(form, R.id.et_save_desc, "Summer trip");
        type(form, R.id.et_target_amount, "1200");
        type(form, R.id.et_members, "12");
        // The app starts in Arabic, whose digits the share's format follows.
        assertEquals("\u0661\u0660\u0660 " + form.getString(R.string.sar), text(form, R.id.tv_monthly_paid));
        click(form, R.id.btn_create_save);
        settle();
        // With no start date, create is refused with a required-field error and nothing is
        // started.
        assertEquals(form.getString(R.string.required_field), String.valueOf(((EditText) form.findViewById(R.id.et_start_date)).getError()));
        assertNull(shadowOf(form).getNextStartedActivity());

        pickDate(form);
        // The field shows the picked day in two forms joined by " / ", while the server stores
        // only the first form.
        assertEquals("2030-01-15 / 1451-09-10", text(form, R.id.et_start_date));
        click(form, R.id.btn_create_save);
        JoinToAssociation join = next(form, JoinToAssociation.class);
        // The title ends with " 1", matching the id that saveDetails(owner, 1) reads below.
        assertEquals(join.getString(R.string.join_save_number) + " 1", text(join, R.id.tv_title));
        // Twelve places match the members typed; row 0 gives the owner place 1.
        takePlace(join, 12, 0);
        next(join, DoneMakeSaveActivity.class);

        AssociationModel save = saveDetails(owner, 1);
        assertEquals("open", save.getType());
        assertEquals("2030-01-15", save.getStartDate());
        // The share is the target over the members, 1200 / 12 = 100, stored as "100.0".
        assertEquals("100.0", save.getOnePrice());
        assertEquals(1, save.getAssociationUser().getPlace_integer());
    }

    @Test
    public void privateSaveWithItsRelationPickedInvitesKsaMobilesUntilNoPlaceIsLeft() throws IOException {
        UserModel invited = createUser("Huda", "0552220000", true);
        NewPrivateSaveActivity form = openForm(R.id.layout_make_private_save, NewPrivateSaveActivity.class);
        click(form, R.id.et_relation);
        ListDialog relations = (ListDialog) ShadowDialog.getLatestDialog();
        // The dialog's list is the first child of its custom frame; only one relation is listed,
        // and picking it fills the field and closes the dialog.
        RecyclerView list = (RecyclerView) ((ViewGroup) relations.findViewById(R.id.custom)).getChildAt(0);
        waitUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        assertEquals("Family", text(form, R.id.et_relation));
        assertFalse(relations.isShowing());
        type(form, R.id.et_save_name, "Cousins");
        type(form, R.id.et_save_desc, "Monthly");
        pickDate(form);
        String zero = form.getString(R.string.cannot_be_zero);
        type(form, R.id.et_members, "3");
        // A lone "." counts as zero for the amount and "00" for the members; each sets the
        // cannot-be-zero error before valid values are restored.
        type(form, R.id.et_target_amount, ".");
        assertEquals(zero, String.valueOf(((EditText) form.findViewById(R.id.et_target_amount)).getError()));
        type(form, R.id.et_target_amount, "3000");
        type(form, R.id.et_members, "00");
        assertEquals(zero, String.valueOf(((EditText) form.findViewById(R.id.et_members)).getError()));
        type(form, R.id.et_members, "3");
        click(form, R.id.btn_create_save);

        JoinToClosedAssociation join = next(form, JoinToClosedAssociation.class);
        // Of three places, the owner takes row 0, leaving two that can be invited, as can_invite
        // "2" shows.
        takePlace(join, 3, 0);
        waitUntil(join::isFinishing);
        InvitationActivity invitation = follow(join, InvitationActivity.class);
        String canInvite = invitation.getString(R.string.can_invite, "2");
        waitUntil(() -> text(invitation, R.id.tv_invite_members).equals(canInvite));
        assertEquals("Sara", text(invitation, R.id.tv_user_name));
        assertEquals("first", text(invitation, R.id.tv_user_place));

        // A number beginning 06 fails the KSA phone check while 055 numbers pass; the count stays
        // at 2, so nothing was sent.
        type(invitation, R.id.et_phone, "0652220000");
        click(invitation, R.id.btn_send_invitation);
        settle();
        assertEquals(invitation.getString(R.string.ksa_phone_validation),
                String.valueOf(((EditText) invitation.findViewById(R.id.et_phone)).getError()));
        assertEquals(canInvite, text(invitation, R.id.tv_invite_members));

        // An unregistered number gets an SMS naming the save in quotes, and the count drops to 1.
        invite(invitation, "0553330000", "1");
        assertTrue(server.lastSms("0553330000").contains("\"Cousins\""));
        // Inviting the registered user fills the last place: the count reaches 0 and the send
        // button hides; that user's newest notification has status "invitation".
        invite(invitation, invited.getMobile(), "0");
        assertFalse(invitation.findViewById(R.id.btn_send_invitation).isShown());
        click(invitation, R.id.btn_done);
        follow(invitation, DoneMakeSaveActivity.class);
        assertEquals("Family", saveDetails(owner, 1).getRelationType());
        assertEquals("invitation", notifications(invited).getStatus());
    }

    @Test
    public void anInvitedUserTakesAFreePlaceFromTheInvitation() throws IOException {
        UserModel invited = createUser("Huda", "0552220000", true);
        // The closed save is built through the API: the owner takes place 1 and invites the user;
        // blockingFirst waits for the Rx answer.
        int saveId = createSave(owner, "closed", "Cousins", 3, 0);
        joinSave(owner, saveId, 1);
        assertTrue(RetroWeb.getRxClient().create(AssociationApiService.class)
                .inviteMembers("sa3d01" + owner.getApiToken(), saveId, invited.getMobile()).blockingFirst().isRequestSuccess());

        logIn(invited);
        // The save id comes from the invited user's notification, the way an invitation would hand
        // it over.
        JoinToClosedAssociation.openJoinToClosedAssociation(home, notifications(invited).getAssociation().getId(), false);
        JoinToClosedAssociation join = follow(home, JoinToClosedAssociation.class);
        // Row 1 is place 2; the join screen then finishes without starting another screen, unlike
        // the creator's path to invitations.
        takePlace(join, 3, 1);
        waitUntil(join::isFinishing);
        assertNull(shadowOf(join).getNextStartedActivity());
        assertEquals(2, saveDetails(invited, saveId).getAssociationUser().getPlace_integer());
    }

    private <T extends Activity> T openForm(int entry, Class<T> form) {
        click(home, R.id.layout_create_save);
        NewSavesActivity newSaves = follow(home, NewSavesActivity.class);
        click(newSaves, entry);
        return follow(newSaves, form);
    }

    /** Picks 15 January 2030 in the date picker that the start date field opens. */
    private static void pickDate(Activity form) {
        click(form, R.id.et_start_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2030, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Waits for the save's places to be listed, then taps the free one at the given row. */
    private static void takePlace(Activity join, int places, int row) {
        RecyclerView members = join.findViewById(R.id.rv_members);
        // Waits for the full place count and enough laid-out rows that the requested row exists to
        // be tapped.
        waitUntil(() -> members.getAdapter().getItemCount() == places && members.getChildCount() > row);
        // The tap goes to the free-place layout inside the row, not the row itself.
        members.getChildAt(row).findViewById(R.id.layout_available_user_info).performClick();
    }

    private static void invite(InvitationActivity invitation, String mobile, String left) {
        type(invitation, R.id.et_phone, mobile);
        click(invitation, R.id.btn_send_invitation);
        // Waits until the remaining count reads the expected number, which shows the server
        // accepted the invite.
        waitUntil(() -> text(invitation, R.id.tv_invite_members).equals(invitation.getString(R.string.can_invite, left)));
    }

    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Peeks without consuming, so follow still finds the intent.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from, expected);
    }

    private static NotificationModel notifications(UserModel user) {
        // Returns the first notification, so the user must have at least one.
        return RetroWeb.getRxClient().create(NotificationsApiService.class)
                .getNotifications("sa3d01" + user.getApiToken()).blockingFirst().getData().get(0);
    }
}
