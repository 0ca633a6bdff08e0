/*
 * Drives the side menu's about, FAQ, contact-us and account-stats screens under Robolectric, with
 * a user created and logged in before each test. Each test clicks a menu button and takes the
 * activity that the click started with follow. It then calls waitUntil with a condition on the
 * views that load from the server, and asserts on the text shown. The two contact tests share
 * openContactWithReason, which finds the reason dialog's list with recyclerIn.
 */
package com.quarolix.wadapplication.ui.activity.sideMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.ServerTestSupport;
import com.quarolix.wadapplication.data.model.user.UserModel;
import com.quarolix.wadapplication.data.network.AssociationApiService;
import com.quarolix.wadapplication.data.network.NotificationsApiService;
import com.quarolix.wadapplication.data.network.RetroWeb;
import com.quarolix.wadapplication.ui.view.ListDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/**
 * The about, contact us, account stats and FAQ screens, each opened from the side menu.
 */
@RunWith(RobolectricTestRunner.class)
public class SideMenuScreensTest extends ServerTestSupport {

    private UserModel user;
    private SideMenuActivity menu;

    @Before
    public void openMenu() throws IOException {
        user = createUser("sara", "0500000001", true);
        logIn(user);
        // setup() takes the activity through create, start and resume, so its buttons exist and
        // can be clicked before any test touches them.
        menu = Robolectric.buildActivity(SideMenuActivity.class).setup().get();
    }

    @Test
    public void aboutShowsTheAboutText() {
        click(menu, R.id.btn_about_app);
        AboutAppActivity about = follow(menu, AboutAppActivity.class);
        // The about text arrives after the screen opens, so the check waits for a non-empty view
        // and then compares only the opening words.
        waitUntil(() -> !text(about, R.id.tv_about).isEmpty());
        assertTrue(text(about, R.id.tv_about).startsWith("Saves lets a group of people run a savings association"));
    }

    @Test
    public void faqListsTheQuestionsAndOpensTheTappedOnesAnswer() {
        click(menu, R.id.btn_faq);
        FaqsActivity faqs = follow(menu, FaqsActivity.class);
        RecyclerView list = faqs.findViewById(R.id.rv_recycle);
        // Exactly four FAQ rows are expected, and each row is itself a TextView, which the cast
        // below relies on.
        waitUntil(() -> list.getChildCount() == 4);
        assertEquals("What is a save?", ((TextView) list.getChildAt(0)).getText().toString());
        // Index 2 is the third question, whose answer screen is followed and read.
        list.getChildAt(2).performClick();
        QuestionDetailsActivity answer = follow(faqs, QuestionDetailsActivity.class);
        assertEquals("In the month of your place: the start date plus one month for every place before yours.",
                text(answer, R.id.tv_question_answer));
    }

    @Test
    public void contactSendsTheMessageUnderThePickedReason() {
        ContactUsActivity contact = openContactWithReason();
        type(contact, R.id.et_message, "Please add a reminder");
        click(contact, R.id.btn_send);
        // Sending closes the screen, so the test waits on isFinishing before it reads the toast
        // and the notifications.
        waitUntil(contact::isFinishing);
        assertEquals(contact.getString(R.string.message_sent), ShadowToast.getTextOfLatestToast());
        // The server thanks the sender for the message about the reason it received.
        assertTrue(RetroWeb.getRxClient().create(NotificationsApiService.class)
                .getNotifications("sa3d01" + user.getApiToken()).blockingFirst().getData().stream()
                .anyMatch(note -> note.getBody().contains("\"Complaint\"")));
    }

    @Test
    public void contactRefusesAnEmptyMessage() {
        ContactUsActivity contact = openContactWithReason();
        click(contact, R.id.btn_send);
        // settle() is used instead of a condition because nothing should change. The refusal is
        // checked three ways: the error on the field, no toast, and the screen still open.
        settle();
        assertEquals(contact.getString(R.string.required_field),
                String.valueOf(((EditText) contact.findViewById(R.id.et_message)).getError()));
        // Robolectric resets its shadow state between tests, so a toast from another test cannot
        // break this null check.
        assertNull(ShadowToast.getLatestToast());
        assertFalse(contact.isFinishing());
    }

    @Test
    public void accountStatsShowsTheFiguresOfTheUsersSaves() {
        AssociationApiService api = RetroWeb.getRxClient().create(AssociationApiService.class);
        String token = "sa3d01" + user.getApiToken();
        // The save is made directly through the API, with type open, total 12000, 4 members at
        // 3000 each, and a start of now in epoch seconds.
        int saveId = api.makePublicAssociation(token, "open", "Family", "", String.valueOf(System.currentTimeMillis() / 1000),
                "12000", "4", "3000").blockingFirst().getData().getId();
        // The user takes place 1, so the new save is among this user's saves when the stats screen
        // loads.
        api.joinToAssociation(token, saveId, 1).blockingFirst();

        click(menu, R.id.btn_financial);
        AccountStatsActivity stats = follow(menu, AccountStatsActivity.class);
        waitUntil(() -> !text(stats, R.id.tv_open_saves).isEmpty());
        String sar = " " + stats.getString(R.string.sar);
        // The expected strings differ in form: the total appears as given (12000), while the
        // monthly figure has two decimals (3000.00).
        assertEquals("12000" + sar, text(stats, R.id.tv_total_price));
        assertEquals("3000.00" + sar, text(stats, R.id.tv_monthly_price));
        // One open and no closed saves, since the only save this user is in was made with type
        // open.
        assertEquals("1", text(stats, R.id.tv_open_saves));
        assertEquals("0", text(stats, R.id.tv_closed_saves));
    }

    /** Opens contact us from the menu and picks the second reason ("Complaint") in its dialog. */
    private ContactUsActivity openContactWithReason() {
        click(menu, R.id.btn_contact_us);
        ContactUsActivity contact = follow(menu, ContactUsActivity.class);
        click(contact, R.id.et_reason);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ListDialog);
        // The dialog's list has no id to look up here, so it is found by walking the dialog
        // window's view tree.
        RecyclerView reasons = recyclerIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        waitUntil(() -> reasons.getChildCount() == 4);
        // Index 1 is the second row, which the next line expects to fill the reason field with
        // Complaint.
        reasons.getChildAt(1).performClick();
        assertEquals("Complaint", text(contact, R.id.et_reason));
        return contact;
    }

    /**
     * Depth-first search that returns the first RecyclerView met, counting the view itself, or
     * null when there is none. On a view that is not a ViewGroup, the loop condition fails at once
     * and the search gives null.
     */
    private static RecyclerView recyclerIn(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = recyclerIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
