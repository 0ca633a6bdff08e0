/*
 * Tests the profile screen, reached from home through the side menu, and its personal-info and
 * financial-info edit screens, under Robolectric against the test server. openProfile logs the
 * user in and waits for the server's answer, and the edit helpers open from that profile and check
 * that their fields are prefilled from it. The edit tests feed picked content through the shadow
 * content resolver and returned activity results, and then read back what the server or the stored
 * user data holds. The password, report and field-length tests also cover the refused inputs.
 */
package com.quarolix.wadapplication.ui.activity.sideMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.ServerTestSupport;
import com.quarolix.wadapplication.data.model.user.UserModel;
import com.quarolix.wadapplication.data.network.RetroWeb;
import com.quarolix.wadapplication.data.network.UserRepoApiService;
import com.quarolix.wadapplication.ui.activity.MainActivity;
import com.quarolix.wadapplication.ui.activity.ViewFilesActivity;
import com.quarolix.wadapplication.ui.activity.sideMenu.editProfile.EditFinancialInfoActivity;
import com.quarolix.wadapplication.ui.activity.sideMenu.editProfile.EditPersonalInfoActivity;
import com.quarolix.wadapplication.ui.dialog.DialogShowPic;
import com.quarolix.wadapplication.ui.dialog.EditPasswordDialog;
import com.quarolix.wadapplication.ui.view.ListDialog;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;

import javax.imageio.ImageIO;

/**
 * The profile reached from home through the side menu, and its two edit screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest extends ServerTestSupport {

    private static final String MOBILE = "0500000001";

    @Test
    public void profileShowsTheUserAndOpensTheReportPicture() throws IOException {
        UserModel user = createUser("Sara", MOBILE, true);
        ProfileActivity profile = openProfile(user);
        // The first letter of the name is shown in place of a picture.
        assertEquals("S", text(profile, R.id.tv_user_first_letter));
        assertEquals(MOBILE, text(profile, R.id.tv_user_phone));
        assertEquals("1990-01-01", text(profile, R.id.tv_user_date_of_birth));
        assertEquals("Riyad Bank", text(profile, R.id.tv_user_bank));
        // The salary is shown followed by the sar string.
        assertEquals("9000 " + profile.getString(R.string.sar), text(profile, R.id.tv_user_salary));
        assertEquals("SA0380000000608010167519", text(profile, R.id.tv_user_iban));
        assertEquals("1234567890", text(profile, R.id.tv_user_identification));

        click(profile, R.id.tv_user_financial_report);
        // The report opens in a dialog tagged SHOW_IMAGE, and no activity is started.
        DialogShowPic picture = (DialogShowPic) profile.getSupportFragmentManager().findFragmentByTag("SHOW_IMAGE");
        assertTrue(picture.getDialog().isShowing());
        // The dialog receives the user's file path under the FILE_PATH argument.
        assertEquals(user.getDetails().getFile(), picture.getArguments().getString("FILE_PATH"));
        assertNull(shadowOf(profile).getNextStartedActivity());

        // With the server gone the profile never arrives, and a tap on the report opens nothing.
        server.stop();
        ProfileActivity offline = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // Lets the failed request finish before tapping, so the tap happens with no profile
        // loaded.
        settle();
        click(offline, R.id.tv_user_financial_report);
        assertNull(shadowOf(offline).getNextStartedActivity());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editPersonalInfoSendsTheCroppedPictureAndTheProfileShowsIt() throws IOException {
        ProfileActivity profile = openProfile(createUser("Sara", MOBILE, true));
        EditPersonalInfoActivity edit = openEditPersonalInfo(profile);
        assertEquals(MOBILE, text(edit, R.id.et_phone));
        assertEquals("1990-01-01", text(edit, R.id.et_birth_date));

        // Picked through the documents provider, whose rows have no file path (no DATA column).
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 300×200 picture, so that the centre crop checked at the end is not the whole image.
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", png);
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A12");
        RoboCursor noPath = new RoboCursor();
        // The only column is DISPLAY_NAME, so a lookup of the file path finds nothing.
        noPath.setColumnNames(Collections.singletonList(MediaStore.MediaColumns.DISPLAY_NAME));
        noPath.setResults(new Object[][]{{"picked.png"}});
        shadowOf(edit.getContentResolver()).setCursor(picked, noPath);
        // A supplier hands out a fresh stream each time the screen or the cropper opens the
        // picture.
        shadowOf(edit.getContentResolver()).registerInputStreamSupplier(picked,
                () -> new ByteArrayInputStream(png.toByteArray()));
        grantPictures();
        pickFromGallery(edit, R.id.profile_pic_layout, picked);
        // Last started is the system crop the picker asks for after the picture (no app answers it).
        shadowOf(edit).getNextStartedActivityForResult();
        // The crop request names CropImageActivity. That activity is then run for real, and its
        // result is handed back to the edit screen.
        ShadowActivity.IntentForResult crop = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        shadowOf(edit).receiveResult(crop.intent, shadowOf(cropper).getResultCode(),
                shadowOf(cropper).getResultIntent());

        type(edit, R.id.et_name, "Sara Ali");
        click(edit, R.id.btn_continue);
        // The screen finishes only after the server has accepted the update.
        waitUntil(edit::isFinishing);
        assertEquals("Sara Ali", text(profile, R.id.tv_user_name));
        // The server got the centred square of the picked picture.
        BufferedImage sent = ImageIO.read(new URL(prefs().getUserData().getImage()));
        // The centred square of a 300×200 picture has a side of 200, the shorter edge.
        assertEquals(200, sent.getWidth());
        assertEquals(200, sent.getHeight());
    }

    @Test
    public void changePasswordRefusesAShortOrWrongOneThenChangesIt() throws IOException {
        EditPersonalInfoActivity edit = openEditPersonalInfo(openProfile(createUser("Sara", MOBILE, true)));
        click(edit, R.id.tv_edit_password);
        EditPasswordDialog dialog = (EditPasswordDialog) edit.getSupportFragmentManager()
                .findFragmentByTag("EDIT_PASSWORD");
        View form = dialog.getView();
        EditText newPassword = form.findViewById(R.id.et_new_password);
        ((TextView) form.findViewById(R.id.et_password)).setText("secret1");
        // "abc" is too short and is refused on the field, before any request.
        newPassword.setText("abc");
        form.findViewById(R.id.btn_login).performClick();
        settle();
        assertEquals(edit.getString(R.string.invalid_password), String.valueOf(newPassword.getError()));
        // No toast means nothing came back from the server for this attempt.
        assertNull(ShadowToast.getLatestToast());

        ((TextView) form.findViewById(R.id.et_password)).setText("secret2");
        // secret3 passes the length check, but the old password typed, secret2, is not the user's,
        // so the server refuses.
        newPassword.setText("secret3");
        form.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("The old password is wrong", ShadowToast.getTextOfLatestToast());
        // After a refusal the dialog stays open for another try.
        assertTrue(dialog.getDialog().isShowing());

        ((TextView) form.findViewById(R.id.et_password)).setText("secret1");
        // secret1 is the correct old password, and the new one is still secret3 from above.
        form.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> dialog.getDialog() == null || !dialog.getDialog().isShowing());
        assertEquals(edit.getString(R.string.password_edited_success), ShadowToast.getTextOfLatestToast());
        // Logging in with the new password confirms that the change reached the server.
        assertTrue(RetroWeb.getRxClient().create(UserRepoApiService.class)
                .login(MOBILE, "secret3", "device", "Android").blockingGet().isRequestSuccess());
    }

    @Test
    public void editFinancialInfoWithATextReportApprovesTheUserAndTheProfileOpensTheDocument() throws IOException {
        // The user starts unapproved; sending the financial info is expected to approve her.
        ProfileActivity profile = openProfile(createUser("Sara", MOBILE, false));
        EditFinancialInfoActivity edit = openEditFinancialInfo(profile);
        click(edit, R.id.et_bank);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ListDialog);
        // The list dialog holds its RecyclerView as the first child of its custom frame.
        ViewGroup list = ShadowDialog.getLatestDialog().findViewById(R.id.custom);
        RecyclerView banks = (RecyclerView) list.getChildAt(0);
        // Waits for at least two rows, since the second row is the one picked.
        waitUntil(() -> banks.getChildCount() > 1);
        String bank = ((TextView) banks.getChildAt(1)).getText().toString();
        banks.getChildAt(1).performClick();
        assertEquals(bank, text(edit, R.id.et_bank));

        grantPictures();
        File picture = new File(edit.getFilesDir(), "id.png");
        // A two-byte file serves as the identification picture.
        Files.write(picture.toPath(), new byte[]{1, 2});
        pickFromGallery(edit, R.id.et_identification_pic, picture);
        // A report whose reading fails is not taken; picking again works.
        click(edit, R.id.et_personal_financial_report);
        click(edit, R.id.img_text_files);
        Uri unreadable = Uri.parse("content://com.android.providers.downloads.documents/document/offline.txt");
        // Every read fails, to stand for a provider that disappears mid-read.
        shadowOf(edit.getContentResolver()).registerInputStream(unreadable, new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("provider went away");
            }
        });
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(unreadable));
        // The failed read leaves the report field empty.
        assertEquals("", text(edit, R.id.et_personal_financial_report));
        click(edit, R.id.et_personal_financial_report);
        click(edit, R.id.img_text_files);
        // A dot in a folder name is not taken for the extension.
        Uri report = Uri.parse("content://com.android.externalstorage.documents/document/primary%3AMy.Reports%2Freport.txt");
        shadowOf(edit.getContentResolver()).registerInputStream(report,
                new ByteArrayInputStream("salary 9000".getBytes()));
        ShadowActivity.IntentForResult files = shadowOf(edit).getNextStartedActivityForResult();
        shadowOf(edit).receiveResult(files.intent, Activity.RESULT_OK, new Intent().setData(report));
        // The IBAN typed stays within the screen's 18-character limit, unlike the fixture's.
        type(edit, R.id.et_monthly_salary, "9000");
        type(edit, R.id.et_iban_num, "SA038000000060801");
        type(edit, R.id.et_identification_num, "1234567890");
        click(edit, R.id.btn_continue);
        waitUntil(edit::isFinishing);
        // The stored user data now reads approved.
        assertEquals("true", prefs().getUserData().getApproved());
        assertEquals(bank, text(profile, R.id.tv_user_bank));

        click(profile, R.id.tv_user_financial_report);
        ViewFilesActivity document = follow(profile, ViewFilesActivity.class);
        String file = prefs().getUserData().getDetails().getFile();
        // The server kept the .txt extension, taken from the file name and not from the folder.
        assertTrue(file, file.endsWith(".txt"));
        // Text documents are shown through the docs viewer, with the file URL appended.
        assertEquals("https://docs.google.com/viewer?url=" + file,
                shadowOf((WebView) document.findViewById(R.id.wv_report)).getLastLoadedUrl());
    }

    @Test
    public void editFinancialInfoRefusesAShortIdNumberAndALongIban() throws IOException {
        // The fixture's IBAN has 24 characters, over the screen's 18.
        EditFinancialInfoActivity edit = openEditFinancialInfo(openProfile(createUser("Sara", MOBILE, true)));
        // Nine digits, one short of the fixture's ten, gives the identification_number_small
        // error.
        type(edit, R.id.et_identification_num, "123456789");
        click(edit, R.id.btn_continue);
        assertEquals(edit.getString(R.string.identification_number_small),
                String.valueOf(((EditText) edit.findViewById(R.id.et_identification_num)).getError()));

        // With a valid id, the next check to fail is the fixture's 24-character IBAN.
        type(edit, R.id.et_identification_num, "1234567890");
        click(edit, R.id.btn_continue);
        assertEquals(edit.getString(R.string.identification_iban_number_large),
                String.valueOf(((EditText) edit.findViewById(R.id.et_iban_num)).getError()));
        settle();
        // Neither refused submit closed the screen.
        assertFalse(edit.isFinishing());
    }

    /** Home, its side menu, then the profile once the server's answer is shown. */
    private static ProfileActivity openProfile(UserModel user) {
        logIn(user);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home, R.id.img_menu);
        SideMenuActivity menu = follow(home, SideMenuActivity.class);
        click(menu, R.id.btn_profile);
        ProfileActivity profile = follow(menu, ProfileActivity.class);
        // The name appears only after the server answers, so the checks on the other fields are
        // safe to run afterwards.
        waitUntil(() -> !text(profile, R.id.tv_user_name).isEmpty());
        assertEquals(user.getUsername(), text(profile, R.id.tv_user_name));
        return profile;
    }

    private static EditPersonalInfoActivity openEditPersonalInfo(ProfileActivity profile) {
        click(profile, R.id.tv_edit_personal_info);
        EditPersonalInfoActivity edit = follow(profile, EditPersonalInfoActivity.class);
        // The edit screen opens prefilled with what the profile shows.
        assertEquals(text(profile, R.id.tv_user_name), text(edit, R.id.et_name));
        return edit;
    }

    private static EditFinancialInfoActivity openEditFinancialInfo(ProfileActivity profile) {
        click(profile, R.id.tv_edit_financial_info);
        EditFinancialInfoActivity edit = follow(profile, EditFinancialInfoActivity.class);
        assertEquals(text(profile, R.id.tv_user_bank), text(edit, R.id.et_bank));
        return edit;
    }

    private static void grantPictures() {
        // Granted up front so the picking flows do not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
