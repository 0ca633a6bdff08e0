/*
 * Checks home and the side menu for a logged-in user: the unread badge, the screens each entry
 * opens, sharing the app, logging out and switching the language. Most tests log in a created
 * user, build the screen, and use assertOpens, which clicks and then consumes the next started
 * activity, so consecutive checks on one screen see only the intent their own click started.
 * assertSharesTheApp checks the chooser and the wrapped send intent on either screen. The
 * unapproved case shows that the third argument of createUser decides whether the save screens
 * open or a toast refuses them.
 */
package com.quarolix.wadapplication.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.ServerTestSupport;
import com.quarolix.wadapplication.ui.activity.AppPublicSaves.AppPublicSavesActivity;
import com.quarolix.wadapplication.ui.activity.auth.AuthActivity;
import com.quarolix.wadapplication.ui.activity.newSaves.NewSavesActivity;
import com.quarolix.wadapplication.ui.activity.save.MySavesActivity;
import com.quarolix.wadapplication.ui.activity.sideMenu.AboutAppActivity;
import com.quarolix.wadapplication.ui.activity.sideMenu.AccountStatsActivity;
import com.quarolix.wadapplication.ui.activity.sideMenu.ContactUsActivity;
import com.quarolix.wadapplication.ui.activity.sideMenu.FaqsActivity;
import com.quarolix.wadapplication.ui.activity.sideMenu.NotificationsActivity;
import com.quarolix.wadapplication.ui.activity.sideMenu.ProfileActivity;
import com.quarolix.wadapplication.ui.activity.sideMenu.SideMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/**
 * Home and the side menu of a logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeAndMenuTest extends ServerTestSupport {

    @Test
    public void homeShowsTheBadgeOpensTheSaveScreensSharesAndLogsOut() throws IOException {
        logIn(createUser("Sara", "0500000001", true));
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The server's approval is the user's one unread notification.
        waitUntil(() -> text(home, R.id.tvNotificationCount).equals("1"));
        // assertOpens consumes each started intent, so these three checks on one home never see
        // each other's launches.
        assertOpens(home, R.id.layout_my_saving, MySavesActivity.class);
        assertOpens(home, R.id.layout_savings, AppPublicSavesActivity.class);
        assertOpens(home, R.id.layout_create_save, NewSavesActivity.class);
        assertSharesTheApp(home);

        // Logging out must clear the stored user and the login flag, then land on AuthActivity
        // with registration offered.
        click(home, R.id.btn_log_out);
        waitUntil(() -> prefs().getUserData() == null);
        assertFalse(prefs().getLoginStatus());
        AuthActivity auth = follow(home, AuthActivity.class);
        assertTrue(auth.findViewById(R.id.btn_register).isShown());
    }

    @Test
    public void homeRefusesTheSaveScreensToAnUnapprovedUser() throws IOException {
        logIn(createUser("Sara", "0500000001", false));
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int button : new int[]{R.id.layout_my_saving, R.id.layout_savings, R.id.layout_create_save}) {
            // Reset so each button's toast is read on its own; a toast left from the previous
            // button would otherwise pass the check.
            ShadowToast.reset();
            click(home, button);
            assertEquals(home.getString(R.string.not_approved_yet), ShadowToast.getTextOfLatestToast());
            // Null means the click started nothing, so the refusal is not just a toast shown over
            // a launch.
            assertNull(shadowOf(home).getNextStartedActivity());
        }
    }

    @Test
    public void menuOpensEachEntrysScreenShowsTheBadgeAndLogsOut() throws IOException {
        logIn(createUser("Sara", "0500000001", true));
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home, R.id.img_menu);
        SideMenuActivity menu = follow(home, SideMenuActivity.class);
        waitUntil(() -> text(menu, R.id.tvNotificationCount).equals("1"));
        assertOpens(menu, R.id.btn_profile, ProfileActivity.class);
        assertOpens(menu, R.id.btn_notification, NotificationsActivity.class);
        assertOpens(menu, R.id.btn_financial, AccountStatsActivity.class);
        assertOpens(menu, R.id.btn_faq, FaqsActivity.class);
        assertOpens(menu, R.id.btn_contact_us, ContactUsActivity.class);
        assertOpens(menu, R.id.btn_about_app, AboutAppActivity.class);
        // Back is expected to start MainActivity as a new activity intent, not merely finish the
        // menu.
        assertOpens(menu, R.id.img_back, MainActivity.class);
        assertSharesTheApp(menu);

        click(menu, R.id.btn_log_out);
        waitUntil(() -> prefs().getUserData() == null);
        // follow checks that the menu, like home, hands over to AuthActivity after logout.
        follow(menu, AuthActivity.class);
    }

    @Test
    public void switchingLanguageRecreatesTheMenuInTheOtherLanguage() throws IOException {
        logIn(createUser("Sara", "0500000001", true));
        // The controller is kept because recreation swaps the activity it holds; menu.get()
        // returns the current instance while arabic keeps the old one.
        ActivityController<SideMenuActivity> menu = Robolectric.buildActivity(SideMenuActivity.class).setup();
        SideMenuActivity arabic = menu.get();
        // The expected title is read from resources in the starting language rather than written
        // as a literal.
        String arabicTitle = arabic.getString(R.string.settings);
        assertEquals(arabicTitle, text(arabic, R.id.tv_title));

        click(arabic, R.id.btn_switch_language);
        // A different instance proves the switch recreated the activity instead of only relabeling
        // views.
        assertNotSame(arabic, menu.get());
        assertEquals("en", prefs().getLanguage());
        assertEquals("Settings", text(menu.get(), R.id.tv_title));

        // A second switch must go back to "ar" and to the starting title, so the button toggles
        // between the two languages.
        click(menu.get(), R.id.btn_switch_language);
        assertEquals("ar", prefs().getLanguage());
        assertEquals(arabicTitle, text(menu.get(), R.id.tv_title));
    }

    private static void assertOpens(Activity screen, int button, Class<? extends Activity> expected) {
        click(screen, button);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    private static void assertSharesTheApp(Activity screen) {
        click(screen, R.id.btn_share_app);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // The share opens a chooser whose EXTRA_INTENT is an ACTION_SEND; its text must end with
        // "id=" plus the package name.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + screen.getPackageName()));
    }
}
