/*
 * Walks the way into the app from the launcher: the start screen, login, registration behind the
 * terms, activation with a resent code, password reset and completing the registration. Each test
 * starts from launch, which builds AuthActivity from the manifest's launch intent, then types into
 * fields, clicks, waits on prefs or toasts, and follows each started activity. register and
 * activate chain so later tests reuse the registered, activated account, and SMS codes are read
 * back with server.lastSms for the shared mobile number. Prefs carry the state checked between
 * steps: the stored user, its status and approval, and the login flag.
 */
package com.quarolix.wadapplication.ui.activity.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;


import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.ServerTestSupport;
import com.quarolix.wadapplication.data.model.user.UserModel;
import com.quarolix.wadapplication.ui.activity.MainActivity;
import com.quarolix.wadapplication.ui.activity.sideMenu.editProfile.EditFinancialInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The way in, from the launcher: start, login, registration after the terms, activation with a
 * resent code, password reset and completing the registration.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthFlowTest extends ServerTestSupport {

    /**
     * Every test registers or logs in with this number, so server.lastSms(MOBILE) returns the
     * codes sent to that account.
     */
    private static final String MOBILE = "0551234567";

    @Test
    public void startOffersAuthLoggedOutAndGoesHomeLoggedIn() throws IOException {
        AuthActivity auth = launch();
        // Logged out, the launcher starts nothing and offers registration.
        assertNull(shadowOf(auth).getNextStartedActivity());
        assertTrue(auth.findViewById(R.id.btn_register).isShown());

        logIn(createUser("Sara", MOBILE, true));
        // Once logged in, a fresh launch forwards to MainActivity and finishes itself.
        AuthActivity again = launch();
        follow(again, MainActivity.class);
        assertTrue(again.isFinishing());
    }

    @Test
    public void loginShowsAWrongPasswordThenStoresTheUserAndOpensHome() throws IOException {
        UserModel user = createUser("Sara", MOBILE, true);
        LoginActivity login = openLogin();
        type(login, R.id.et_phone, MOBILE);
        // A created user logs in with "secret1" below, so "secret2" is the wrong password here.
        type(login, R.id.et_password, "secret2");
        click(login, R.id.btn_login);
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Wrong mobile or password", ShadowToast.getTextOfLatestToast());
        // A failed login must leave prefs without a stored user.
        assertNull(prefs().getUserData());

        type(login, R.id.et_password, "secret1");
        click(login, R.id.btn_login);
        waitUntil(() -> prefs().getLoginStatus());
        follow(login, MainActivity.class);
        assertEquals(user.getApiToken(), prefs().getUserData().getApiToken());
        // A successful login also stores a non-empty device token alongside the api token.
        assertFalse(prefs().getUserData().getDeviceToken().isEmpty());
    }

    @Test
    public void loginOfAnAccountNotYetActivatedAsksForTheCode() {
        // register leaves the account not active; logging in with the right password must then
        // send the user to ActivationActivity and keep the login flag false.
        register();
        LoginActivity login = openLogin();
        type(login, R.id.et_phone, MOBILE);
        type(login, R.id.et_password, "secret1");
        click(login, R.id.btn_login);
        // peek does not consume the started intent, so follow can still read it on the next line.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        follow(login, ActivationActivity.class);
        assertFalse(prefs().getLoginStatus());
    }

    @Test
    public void registerIsSentOnceTheTermsAreAcceptedThenAsksForTheCode() {
        ActivationActivity activation = register();
        // The user is stored right after registering, with status "not_active", while the login
        // flag stays false.
        UserModel stored = prefs().getUserData();
        assertEquals("Omar", stored.getUsername());
        assertEquals("1992-03-04", stored.getBirth_date());
        assertEquals("not_active", stored.getStatus());
        assertFalse(prefs().getLoginStatus());
        assertEquals(activation.getString(R.string.activate_account), text(activation, R.id.tv_title));
        // Activation mode shows the activate title and hides the new password fields that reset
        // mode shows.
        assertFalse(activation.findViewById(R.id.layout_new_password).isShown());
        // The password goes in the request body, not in the address that logs record.
        assertFalse(server.requests().toString().contains("secret1"));
    }

    @Test
    public void activationTakesTheResentCodeThenOpensCompleteRegistration() {
        ActivationActivity activation = register();
        // After a resend, activate types the latest SMS, so the resent code must be the one
        // accepted.
        click(activation, R.id.tv_resend_code);
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activation.getString(R.string.code_resent), ShadowToast.getTextOfLatestToast());

        EditFinancialInfoActivity complete = activate(activation);
        // Activation marks the stored user active but still does not log in; the next screen is
        // the financial form titled for completing the registration.
        assertEquals("active", prefs().getUserData().getStatus());
        assertFalse(prefs().getLoginStatus());
        assertEquals(complete.getString(R.string.complete_registration), text(complete, R.id.tv_title));
    }

    @Test
    public void completeRegistrationSendsTheDetailsAndLogsIn() throws IOException {
        EditFinancialInfoActivity complete = activate(register());
        File picture = new File(complete.getFilesDir(), "id.png");
        // A three-byte file in the app's files folder serves as both pictures; the permissions are
        // granted first so picking is not stopped by a prompt.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pickFromGallery(complete, R.id.et_identification_pic, picture);
        // The financial report field is clicked before img_insert_pic is picked.
        click(complete, R.id.et_personal_financial_report);
        pickFromGallery(complete, R.id.img_insert_pic, picture);
        type(complete, R.id.et_bank, "Riyad Bank");
        type(complete, R.id.et_monthly_salary, "9000");
        type(complete, R.id.et_iban_num, "SA038000000060801");
        type(complete, R.id.et_identification_num, "1234567890");
        click(complete, R.id.btn_continue);
        // Continuing sends the details and sets the login flag; the stored user then has the bank
        // name and approved "true".
        waitUntil(() -> prefs().getLoginStatus());
        follow(complete, MainActivity.class);
        assertEquals("Riyad Bank", prefs().getUserData().getDetails().getBank_name());
        assertEquals("true", prefs().getUserData().getApproved());
    }

    @Test
    public void passwordResetConfirmsTheCodeThenSetsTheNewPasswordAndLogsIn() throws IOException {
        UserModel user = createUser("Sara", MOBILE, true);
        LoginActivity login = openLogin();
        type(login, R.id.et_phone, MOBILE);
        click(login, R.id.tv_forgot_password);
        // Asking for a reset stores a user before ActivationActivity opens, this time in reset
        // mode with the new password fields shown.
        waitUntil(() -> prefs().getUserData() != null);
        ActivationActivity reset = follow(login, ActivationActivity.class);
        assertTrue(reset.findViewById(R.id.layout_new_password).isShown());

        // The code typed is the last SMS sent to the number by the reset request.
        type(reset, R.id.et_code, server.lastSms(MOBILE));
        type(reset, R.id.et_password, "newpass1");
        type(reset, R.id.et_confirm_password, "newpass1");
        click(reset, R.id.btn_continue);
        waitUntil(() -> prefs().getLoginStatus());
        follow(reset, MainActivity.class);
        // Only update_password answers with the real token (the reset token went before it).
        assertEquals(user.getApiToken(), prefs().getUserData().getApiToken());
    }

    /** Opens the manifest's launcher activity as the system would. */
    private static AuthActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launch intent must name AuthActivity, so the tests start where the system
        // would.
        assertEquals(AuthActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AuthActivity.class, intent).setup().get();
    }

    private static LoginActivity openLogin() {
        AuthActivity auth = launch();
        click(auth, R.id.tv_login);
        return follow(auth, LoginActivity.class);
    }

    /** Fills the launcher's form, checks that nothing is sent before the terms are accepted. */
    private ActivationActivity register() {
        // Both passwords match and the birth date is typed in the form the stored user later
        // returns.
        AuthActivity auth = launch();
        type(auth, R.id.et_name, "Omar");
        type(auth, R.id.et_phone, MOBILE);
        type(auth, R.id.et_birth_date, "1992-03-04");
        type(auth, R.id.et_password, "secret1");
        type(auth, R.id.et_confirm_password, "secret1");
        click(auth, R.id.btn_register);
        // The first register click only shows the terms; no SMS has gone out until they are
        // accepted.
        waitUntil(() -> text(auth, R.id.tv_conditions).startsWith("By creating an account"));
        assertNull(server.lastSms(MOBILE));
        click(auth, R.id.btn_accept);
        // Accepting the terms sends the registration, which stores the user before
        // ActivationActivity opens.
        waitUntil(() -> prefs().getUserData() != null);
        return follow(auth, ActivationActivity.class);
    }

    private EditFinancialInfoActivity activate(ActivationActivity activation) {
        // The code comes from the last SMS, and continuing finishes activation before
        // EditFinancialInfoActivity is followed.
        type(activation, R.id.et_code, server.lastSms(MOBILE));
        click(activation, R.id.btn_continue);
        waitUntil(activation::isFinishing);
        return follow(activation, EditFinancialInfoActivity.class);
    }
}
