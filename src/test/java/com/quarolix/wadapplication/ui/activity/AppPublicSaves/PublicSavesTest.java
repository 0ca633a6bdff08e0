/*
 * Exercises the public saves list reached from home, the details screen and joining, all as a
 * logged-in member browsing saves that another user owns. Each test creates saves through the
 * server support, opens the list or the join screen via openPublicSaves, openDetails and openJoin
 * (each building on the one before), then waits for rows or text before asserting. pullToRefresh
 * drags the swipe layout and then draws its children by hand while advancing the main looper, so
 * the refresh spinner finishes its move and the reload runs.
 */
package com.quarolix.wadapplication.ui.activity.AppPublicSaves;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.ServerTestSupport;
import com.quarolix.wadapplication.data.model.user.UserModel;
import com.quarolix.wadapplication.ui.activity.MainActivity;
import com.quarolix.wadapplication.ui.activity.SuccessfullyJoinedActivity;
import com.quarolix.wadapplication.ui.activity.save.MySavesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Method;
import java.time.Duration;

/**
 * The public saves from home: the list, pull to refresh, search; a save's details and joining it.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicSavesTest extends ServerTestSupport {

    /**
     * Created before each test; only member is logged in, so the owner's saves appear as someone
     * else's public saves.
     */
    private UserModel owner;
    private UserModel member;

    @Before
    public void logInMember() throws IOException {
        owner = createUser("Huda", "0500000001", true);
        member = createUser("Sara", "0500000002", true);
        logIn(member);
    }

    @Test
    public void listRefreshesAndSearchesByTitle() throws ReflectiveOperationException {
        // One open and one closed save exist, yet the list settles at one row, so closed saves
        // stay out of the public list.
        createSave(owner, "open", "Family pot", 4, 0);
        createSave(owner, "closed", "Family secret", 4, 0);
        AppPublicSavesActivity saves = openPublicSaves();
        RecyclerView list = saves.findViewById(R.id.rv_recycle);
        waitUntil(() -> list.getChildCount() == 1);

        // Made after the first load, so it can only appear through the refresh; the count moving
        // from 1 to 2 proves the reload.
        createSave(owner, "open", "Work friends", 10, 0);
        pullToRefresh(saves.findViewById(R.id.swipe_refresh));
        waitUntil(() -> list.getChildCount() == 2);

        click(saves, R.id.img_search);
        // "WORK" matches the title "Work friends" but not "Family pot", so the search ignores case
        // and filters on the title.
        type(saves, R.id.et_search, "WORK");
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("Work friends", text(row(list, 0), R.id.tv_save_name));
        // The members figure is the joined count over the save's size, here 0 of 10.
        assertEquals("0 / 10", text(row(list, 0), R.id.tv_members_number));

        type(saves, R.id.et_search, "school");
        waitUntil(() -> saves.findViewById(R.id.lay_no_item).isShown());
        assertEquals(saves.getString(R.string.no_search_results), text(saves, R.id.tv_no_content));
        // The adapter count is checked, not only child views, since rows still in the adapter
        // could sit hidden under the overlay.
        assertEquals(0, list.getAdapter().getItemCount());
        // The overlay hides the list under it.
        assertEquals(PixelFormat.OPAQUE, saves.findViewById(R.id.lay_no_item).getBackground().getOpacity());
    }

    @Test
    public void joinsAFreePlaceAndFindsTheSaveInMySaves() {
        int id = createSave(owner, "open", "Family pot", 4, 0);
        // The owner takes place 1 first, so details show "1 / 4" and the first listed place
        // belongs to the owner.
        joinSave(owner, id, 1);
        JoinToAssociation join = openJoin("1 / 4");
        RecyclerView places = join.findViewById(R.id.rv_members);
        waitUntil(() -> places.getAdapter().getItemCount() == 4);
        assertEquals("Huda", text(row(places, 0), R.id.tv_user_name));
        // Row index 2 is the third place; the final assert finds the member at place 3, so rows
        // map to places counting from 1.
        row(places, 2).performClick();
        waitUntil(join::isFinishing);

        SuccessfullyJoinedActivity joined = follow(join, SuccessfullyJoinedActivity.class);
        click(joined, R.id.btn_continue);
        MySavesActivity mine = follow(joined, MySavesActivity.class);
        RecyclerView myPublic = mine.findViewById(R.id.rv_recycle);
        waitUntil(() -> myPublic.getChildCount() == 1);
        assertEquals("Family pot", text(row(myPublic, 0), R.id.tv_save_name));
        assertEquals(3, saveDetails(member, id).getAssociationUser().getPlace_integer());
    }

    @Test
    public void aPlaceTakenMeanwhileIsRefusedAndAFullSaveCannotBeJoined() throws IOException {
        int id = createSave(owner, "open", "Pair", 2, 0);
        // The two places are listed as free before the owner takes one below.
        JoinToAssociation join = openJoin("0 / 2");
        RecyclerView places = join.findViewById(R.id.rv_members);
        waitUntil(() -> places.getChildCount() == 2);
        // The owner takes place 2 after the join screen has listed it as free, so tapping that row
        // must be refused by the server with a toast while the screen stays open.
        joinSave(owner, id, 2);
        row(places, 1).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("This place is already taken", ShadowToast.getTextOfLatestToast());
        assertFalse(join.isFinishing());

        // A third user takes place 1, filling the save at "2 / 2"; freshly opened details must
        // then disable the join button.
        joinSave(createUser("Omar", "0500000003", true), id, 1);
        assertFalse(openDetails("2 / 2").findViewById(R.id.btn_join).isEnabled());
    }

    private static AppPublicSavesActivity openPublicSaves() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home, R.id.layout_savings);
        return follow(home, AppPublicSavesActivity.class);
    }

    /** Opens the first public save's details from the list, once its member figures show. */
    private static AppPublicSaveDetailsActivity openDetails(String members) {
        AppPublicSavesActivity saves = openPublicSaves();
        RecyclerView list = saves.findViewById(R.id.rv_recycle);
        // Taps the first row, so callers must leave exactly one open save or accept whichever save
        // comes first.
        waitUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        AppPublicSaveDetailsActivity details = follow(saves, AppPublicSaveDetailsActivity.class);
        // Waiting for the members text ensures the details have loaded before the caller acts; the
        // owner name is checked on every call.
        waitUntil(() -> text(details, R.id.tv_members_number).equals(members));
        assertEquals("Huda", text(details, R.id.tv_save_owner_name));
        return details;
    }

    private static JoinToAssociation openJoin(String members) {
        AppPublicSaveDetailsActivity details = openDetails(members);
        click(details, R.id.btn_join);
        return follow(details, JoinToAssociation.class);
    }

    /** Pulls the list down past the trigger, then draws the frames that end the spinner's move. */
    private static void pullToRefresh(ViewGroup swipe) throws ReflectiveOperationException {
        // Drags straight down from y 10 to y 1000 at x 100, far enough to pass the refresh
        // trigger.
        drag(swipe, 100, 10, 100, 1000);
        // drawChild is protected, so it is reached by reflection; drawing each child onto a bitmap
        // canvas the size of the layout gives the spinner's animation frames to run.
        Method drawChild = ViewGroup.class.getDeclaredMethod("drawChild", Canvas.class, View.class, long.class);
        drawChild.setAccessible(true);
        Canvas canvas = new Canvas(Bitmap.createBitmap(swipe.getWidth(), swipe.getHeight(), Bitmap.Config.ARGB_8888));
        // Five frames with 200 ms of main-looper time after each, 1000 ms in all, each drawn at
        // the current uptime.
        for (int frame = 0; frame < 5; frame++) {
            for (int i = 0; i < swipe.getChildCount(); i++) {
                drawChild.invoke(swipe, canvas, swipe.getChildAt(i), SystemClock.uptimeMillis());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
