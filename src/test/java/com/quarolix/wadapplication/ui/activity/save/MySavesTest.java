/*
 * Drives the my-saves screens end to end under Robolectric against the test server from
 * ServerTestSupport. Each test sets up users and saves through the support helpers or direct API
 * calls, logs one user in, then walks the app by clicking views and following each activity it
 * starts. The @Before fixture gives every test a closed save, Cousins, with three places: Huda in
 * place 1, Sara in place 2 and place 3 empty. The helpers at the bottom chain navigation:
 * openMembers goes through openDetails, which goes through openMySaves, and each waits for the
 * server's data before returning.
 */
package com.quarolix.wadapplication.ui.activity.save;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.ServerTestSupport;
import com.quarolix.wadapplication.data.model.user.UserModel;
import com.quarolix.wadapplication.data.network.AssociationApiService;
import com.quarolix.wadapplication.data.network.RetroWeb;
import com.quarolix.wadapplication.data.network.UserRepoApiService;
import com.quarolix.wadapplication.ui.activity.AppPublicSaves.JoinToAssociation;
import com.quarolix.wadapplication.ui.activity.MainActivity;
import com.quarolix.wadapplication.ui.activity.newSaves.InvitationActivity;
import com.quarolix.wadapplication.ui.fragment.mySavesPages.MyPublicSavesFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pl.pawelkleczkowski.customgauge.CustomGauge;

/**
 * My saves from home: the two tabs, a save's details (figures, invitations, transfer option,
 * shared link) and its members (gauge, stage, deleting members).
 */
@RunWith(RobolectricTestRunner.class)
public class MySavesTest extends ServerTestSupport {

    /**
     * Created fresh before each test. Their API tokens serve both logIn and the direct service
     * calls.
     */
    private UserModel huda;
    private UserModel sara;
    private UserModel omar;
    /**
     * Id returned by createSave for the fixture save. It is used for server lookups and as the
     * save number shown in titles.
     */
    private int cousins;

    @Before
    public void makeUsersAndAPrivateSave() throws IOException {
        huda = createUser("Huda", "0500000001", true);
        sara = createUser("Sara", "0500000002", true);
        omar = createUser("Omar", "0500000003", true);
        // Three places, matching the "3 members" figure that the details screen is expected to
        // show.
        cousins = createSave(huda, "closed", "Cousins", 3, 0);
        // Huda takes place 1 and Sara place 2, which leaves place 3 free for tests that add Omar.
        joinSave(huda, cousins, 1);
        joinSave(sara, cousins, 2);
    }

    @Test
    public void tabsListTheSavesWhereTheUserHoldsAPlace() {
        // Sara ends up holding places in the open Family pot and the closed Cousins but none in
        // Work friends, so each tab should list exactly one row.
        int family = createSave(huda, "open", "Family pot", 4, 0);
        createSave(huda, "open", "Work friends", 3, 0);
        joinSave(sara, family, 2);
        logIn(sara);
        MySavesActivity mine = openMySaves();
        RecyclerView open = list(mine, 0);
        RecyclerView closed = list(mine, 1);
        // Both lists fill asynchronously from the server, so the checks must wait for the rows to
        // appear.
        waitUntil(() -> open.getChildCount() == 1 && closed.getChildCount() == 1);
        assertEquals("Family pot", text(row(open, 0), R.id.tv_save_name));
        // The date on the row is expected to be the paid_at of Sara's own association entry, as
        // the server reports it.
        assertEquals(saveDetails(sara, family).getAssociationUser().getPaid_at(), text(row(open, 0), R.id.tv_save_date));

        ((ViewGroup) ((ViewGroup) mine.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(1).performClick();
        // The click above hits the second tab view inside the tab layout's first child, and the
        // pager is expected to follow it to page 1.
        assertEquals(1, ((ViewPager) mine.findViewById(R.id.vp_my_saves)).getCurrentItem());
        assertEquals("Cousins", text(row(closed, 0), R.id.tv_save_name));
        row(closed, 0).performClick();
        MySaveDetailsActivity details = follow(mine, MySaveDetailsActivity.class);
        // The title is the save_number string, a space, then the save id.
        assertEquals(details.getString(R.string.save_number) + " " + cousins, text(details, R.id.tv_title));
    }

    @Test
    public void ownerOfAPrivateSaveSeesItsFiguresInvitesAndSharesALinkThatOpensJoin() throws IOException {
        // Huda's place is row 0 in the join list, and her picture must be loaded there for
        // recycledRowDropsThePicture to have something to drop.
        givePicture(huda);
        logIn(huda);
        MySaveDetailsActivity details = openDetails();
        assertEquals(details.getString(R.string.closed_save), text(details, R.id.tv_save_type));
        // Huda holds place 1, which is rendered as the word plus the number in parentheses.
        assertEquals("first ( 1 )", text(details, R.id.tv_my_order));
        assertEquals("1000 " + details.getString(R.string.sar), text(details, R.id.tv_monthly_paid));
        assertEquals("3 " + details.getString(R.string.members), text(details, R.id.tv_members_number));
        // The owner is not offered the transfer option; the member tests below open it as Sara.
        assertFalse(details.findViewById(R.id.tv_trans).isShown());
        // Only the owner sees the invitations button; anotherMemberSendsTheHandyTransferOptionOnce
        // checks that it is hidden for Sara.
        click(details, R.id.btn_go_to_invitations);
        follow(details, InvitationActivity.class);

        click(details, R.id.cardView_share);
        // Sharing starts a chooser, and the actual send intent travels inside it as EXTRA_INTENT.
        Intent share = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND + " text/plain", share.getAction() + " " + share.getType());
        // The shared text is used as a URL so the test can check that the app's manifest claims
        // the link.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(share.getStringExtra(Intent.EXTRA_TEXT)));
        // If no activity resolves the link, handler is null and the next line fails.
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        link.setClassName(handler.activityInfo.packageName, handler.activityInfo.name);
        JoinToAssociation join = Robolectric.buildActivity(JoinToAssociation.class, link).setup().get();
        // The save number carried by the link appears in the join screen's title.
        assertEquals(join.getString(R.string.join_save_number) + " " + cousins, text(join, R.id.tv_title));
        RecyclerView places = join.findViewById(R.id.rv_members);
        // All three places of Cousins are listed, empty ones included.
        waitUntil(() -> places.getAdapter().getItemCount() == 3);
        // Row 0 holds Huda's picture; rebinding it to position 1, Sara with no picture, must fall
        // back to the placeholder.
        recycledRowDropsThePicture(places, 1);

        // A link without a save number opens the screen with no places.
        JoinToAssociation noSave = Robolectric.buildActivity(JoinToAssociation.class,
                new Intent(link).setData(Uri.parse("http://www.share-link.example/"))).setup().get();
        // Lets any pending load finish, so that an empty list is not mistaken for one that has not
        // loaded yet.
        settle();
        assertEquals(0, ((RecyclerView) noSave.findViewById(R.id.rv_members)).getAdapter().getItemCount());
    }

    @Test
    public void anotherMemberSendsTheHandyTransferOptionOnce() {
        logIn(sara);
        MySaveDetailsActivity details = openDetails();
        // Sara is a member but not the owner, so the invitations button stays hidden.
        assertFalse(details.findViewById(R.id.btn_go_to_invitations).isShown());
        View dialog = openTransferDialog(details);
        // The amount is formatted into the transfer_amount string as the figure "1000".
        assertEquals(details.getString(R.string.transfer_amount, "1000"), text(dialog, R.id.tvTransfer_amount));
        tap(dialog.findViewById(R.id.tv_handy));
        // The transfer entry on the details screen disappears once the choice has been sent.
        waitUntil(() -> !details.findViewById(R.id.tv_trans).isShown());
        assertEquals(details.getString(R.string.transfare_success), ShadowToast.getTextOfLatestToast());
        // A freshly opened details screen reads the state back from the server and still hides the
        // option, so it can be sent only once.
        assertFalse(openDetails().findViewById(R.id.tv_trans).isShown());
    }

    @Test
    public void aTransferWithANameIsSentOnlyWithTheName() {
        logIn(sara);
        MySaveDetailsActivity details = openDetails();
        View dialog = openTransferDialog(details);
        // Choosing a transfer by name hides the handy choice and expects a name.
        tap(dialog.findViewById(R.id.tv_transfer));
        assertFalse(dialog.findViewById(R.id.tv_handy).isShown());
        tap(dialog.findViewById(R.id.btn_submit));
        EditText name = dialog.findViewById(R.id.et_name);
        // An empty name is refused with the required_field error on the field.
        assertEquals(details.getString(R.string.required_field), String.valueOf(name.getError()));
        settle();
        // After settling, the server still has no transfer recorded, so the refused submit sent
        // nothing.
        assertFalse(saveDetails(sara, cousins).isTransfered());

        name.setText("Sara Ali");
        tap(dialog.findViewById(R.id.btn_submit));
        waitUntil(() -> !details.findViewById(R.id.tv_trans).isShown());
        // With a name filled in, the same submit reaches the server.
        assertTrue(saveDetails(sara, cousins).isTransfered());
    }

    @Test
    public void membersShowThePaidGaugeAndTheFillStage() throws ReflectiveOperationException {
        // Started a month ago: place 1 has been paid out, places 3 and 4 come later.
        int family = createSave(huda, "open", "Family pot", 4, 1);
        // Place 2 stays empty, so the list has a gap between Huda and Sara.
        joinSave(huda, family, 1);
        joinSave(sara, family, 3);
        joinSave(omar, family, 4);
        logIn(omar);
        SaveMembersActivity members = openMembers();
        RecyclerView list = members.findViewById(R.id.rv_members);
        // Place 1 was paid out a month ago, so its row shows the paid label instead of an ordinal.
        assertEquals(members.getString(R.string.paid), text(row(list, 0), R.id.tv_user_place));
        // Row 2 is place 3, still to come, and shows its ordinal word.
        assertEquals("third", text(row(list, 2), R.id.tv_user_place));
        ImageView stage = members.findViewById(R.id.img_association_progress);
        // Three of the four places are taken, and the stage image expected is stage_3.
        assertEquals(R.drawable.stage_3, shadowOf(stage.getDrawable()).getCreatedFromResId());
        // The gauge's value is read through reflection on its declared field rather than through a
        // getter.
        Field value = CustomGauge.class.getDeclaredField("value");
        value.setAccessible(true);
        // One place paid out of four gives 1/4, that is 25.
        assertEquals(25, value.getInt(members.findViewById(R.id.progress_circular)));
    }

    @Test
    public void ownerDeletesMembersByTheIconAndBySwipeButNotHimself() {
        // Omar fills place 3, so every place in Cousins is taken.
        joinSave(omar, cousins, 3);
        logIn(huda);
        RecyclerView list = openMembers().findViewById(R.id.rv_members);
        // Row 1 is Sara; the owner deletes her through the row's delete icon.
        row(list, 1).findViewById(R.id.imgDelete).performClick();
        // Once the place is emptied, the rebound row no longer shows a delete icon.
        waitUntil(() -> row(list, 1).findViewById(R.id.imgDelete) == null);
        // On the server, the second member entry now has no user.
        assertNull(saveDetails(huda, cousins).getMembers().get(1).getUser());

        // Position 0 is Huda's own row, and swiping it must leave her in place.
        swipeLeft(list, 0);
        settle();
        assertEquals("Huda", text(row(list, 0), R.id.tv_user_name));
        // Position 2 is Omar, whose swipe does delete him.
        swipeLeft(list, 2);
        waitUntil(() -> row(list, 2).findViewById(R.id.imgDelete) == null);
        // Only Huda is left in the save.
        assertEquals(1, saveDetails(huda, cousins).getMembersIn());
    }

    @Test
    public void aRecycledMemberRowDropsThePictureAndTransferIconOfTheMemberBefore() throws IOException {
        givePicture(huda);
        logIn(huda);
        // Both save types are covered, because the members list may bind the rows differently for
        // each.
        for (String type : new String[]{"open", "closed"}) {
            // Started a month ago: Huda's place is paid out; Sara chose a transfer, Omar neither.
            int save = createSave(huda, type, "Family pot", 4, 1);
            joinSave(huda, save, 1);
            joinSave(sara, save, 3);
            joinSave(omar, save, 4);
            // Sara chooses the handy transfer directly through the API, which gives her row a
            // transfer icon.
            RetroWeb.getRxClient().create(AssociationApiService.class).transfer("sa3d01" + sara.getApiToken(), "handy", save).blockingFirst();
            RecyclerView list = Robolectric.buildActivity(SaveMembersActivity.class, new Intent().putExtra("SAVE_ID", save))
                    .setup().get().findViewById(R.id.rv_members);
            // All four places must be bound before position 2 and position 3 can be rebound.
            waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
            // The holder that showed Huda's picture is rebound to Sara, who has no picture but
            // does have a transfer, so her icon is fully opaque.
            View transfer = recycledRowDropsThePicture(list, 2).findViewById(R.id.img_transfer);
            assertEquals(1f, transfer.getAlpha(), 0f);
            // Rebinding the same holder to Omar, who chose no transfer, must hide the icon that
            // Sara's binding showed.
            rebindFirstRow(list, 3);
            assertEquals(View.GONE, transfer.getVisibility());
        }
    }

    /** Sends a picture for the user as editing the personal info does. */
    private static void givePicture(UserModel user) throws IOException {
        // Builds an 8×8 RGB PNG in memory as the picture to upload.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        // blockingFirst waits for the response, so the picture is stored before any screen asks
        // for it.
        RetroWeb.getRxClient().create(UserRepoApiService.class).updateUserPersonalInfo("sa3d01" + user.getApiToken(), user.getId(),
                MultipartBody.Part.createFormData("image", "me.png", RequestBody.create(MediaType.parse("image/png"), png.toByteArray())),
                null, null, null, null, null).blockingFirst();
    }

    /** The first row, its picture loaded, shows the placeholder once bound to a member without one; the row. */
    private static View recycledRowDropsThePicture(RecyclerView list, int position) {
        // The ImageView is taken from the holder that is about to be rebound, so the same view is
        // checked before and after.
        ImageView picture = row(list, 0).findViewById(R.id.img_user_pic);
        // Waits until the picture load has replaced the placeholder; otherwise the final check
        // would pass without any recycling.
        waitUntil(() -> shadowOf(picture.getDrawable()).getCreatedFromResId() != R.drawable.user_placeholder);
        View row = rebindFirstRow(list, position);
        assertEquals(R.drawable.user_placeholder, shadowOf(picture.getDrawable()).getCreatedFromResId());
        return row;
    }

    /** Binds the first row's holder to the member at the position, as scrolling recycles it; the row. */
    @SuppressWarnings("unchecked")
    private static View rebindFirstRow(RecyclerView list, int position) {
        // Position 0 must already be laid out, or the holder is null. The bind call runs directly
        // on the adapter without a layout pass, hence the unchecked cast.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).onBindViewHolder(holder, position);
        return holder.itemView;
    }

    private static MySavesActivity openMySaves() {
        // The caller must have logged in first, since home is built with whatever user is stored.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home, R.id.layout_my_saving);
        return follow(home, MySavesActivity.class);
    }

    private static RecyclerView list(MySavesActivity mine, int tab) {
        for (Fragment page : mine.getSupportFragmentManager().getFragments()) {
            // Tab 0 is the MyPublicSavesFragment page, and tab 1 is the first fragment that is not
            // one; the two booleans must agree for a page to match.
            if (page instanceof MyPublicSavesFragment == (tab == 0)) {
                return page.getView().findViewById(R.id.rv_recycle);
            }
        }
        // Reached when no attached fragment matches the requested tab.
        throw new AssertionError("no tab " + tab);
    }

    /** Opens the details of the user's only save from my saves. */
    private static MySaveDetailsActivity openDetails() {
        MySavesActivity mine = openMySaves();
        RecyclerView open = list(mine, 0);
        RecyclerView closed = list(mine, 1);
        // Precondition: the logged-in user holds exactly one save across both tabs, or this wait
        // never ends.
        waitUntil(() -> open.getChildCount() + closed.getChildCount() == 1);
        (open.getChildCount() == 1 ? open : closed).getChildAt(0).performClick();
        MySaveDetailsActivity details = follow(mine, MySaveDetailsActivity.class);
        // The order text is set only once the server's details arrive, so the tests can read the
        // figures right after this returns.
        waitUntil(() -> !text(details, R.id.tv_my_order).isEmpty());
        return details;
    }

    private static SaveMembersActivity openMembers() {
        MySaveDetailsActivity details = openDetails();
        click(details, R.id.layout_saving_member);
        SaveMembersActivity members = follow(details, SaveMembersActivity.class);
        RecyclerView list = members.findViewById(R.id.rv_members);
        // Waits for the adapter and at least one bound row, so callers can call row(list, 0) at
        // once.
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return members;
    }

    private static View openTransferDialog(MySaveDetailsActivity details) {
        click(details, R.id.tv_trans);
        // The dialog is looked up by the tag the details screen shows it under.
        TransferOptionDialog dialog = (TransferOptionDialog) details.getSupportFragmentManager().findFragmentByTag("TRANSFER_TAG");
        assertTrue(dialog.getDialog().isShowing());
        return dialog.getView();
    }

    /** A tap on a dialog's view; the next tap counts once this one is handled. */
    private static void tap(View view) {
        // Asserting visibility first stops a tap on a hidden option from passing unnoticed.
        assertTrue(view.isShown());
        view.performClick();
        // Running the queued main-looper work applies this tap's effects before the next tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Swipes the row to the left across the list and lets it fly off. */
    private static void swipeLeft(RecyclerView list, int position) {
        View row = row(list, position);
        // Drags along the row's vertical middle, from 10 px inside the right edge to x = 5.
        float y = row.getTop() + row.getHeight() / 2f;
        drag(list, list.getWidth() - 10, y, 5, y);
        // One second of looper time lets the fly-off animation and the swipe callback complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
