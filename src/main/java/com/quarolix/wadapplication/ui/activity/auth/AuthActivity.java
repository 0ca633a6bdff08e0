/*
 * Registration screen that is also the app's entry point. initializeComponents sends a logged-in,
 * stored user straight home. Otherwise it prefills the mobile, sets up the picker helpers and the
 * user repository, and starts fetching the Firebase device token. A register tap validates the
 * form and shows the terms fragment; accepting the terms sends the multipart request. A successful
 * answer stores the user and opens activation in create mode. The picture and date callbacks only
 * fill fields for that later request.
 */
package com.quarolix.wadapplication.ui.activity.auth;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.app.Constant;
import com.quarolix.wadapplication.base.ParentActivity;
import com.quarolix.wadapplication.data.Repository.user.UserRepo;
import com.quarolix.wadapplication.data.Repository.user.UserRepoImpl;
import com.quarolix.wadapplication.data.model.user.UserModel;
import com.quarolix.wadapplication.data.network.Urls;
import com.quarolix.wadapplication.ui.activity.MainActivity;
import com.quarolix.wadapplication.ui.fragment.TermsAndConditionsFragment;
import com.quarolix.wadapplication.utils.ValidationUtils;
import com.quarolix.wadapplication.utils.pickPermission.DatePickerUtils;
import com.quarolix.wadapplication.utils.pickPermission.PickImage;
import com.quarolix.wadapplication.utils.pickPermission.RunTimePermission;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The launcher. A stored, logged-in user goes straight home; anyone else creates an account here
 * (sent once the terms are accepted, then activated by the code sent by SMS) or opens the login
 * screen.
 */
public class AuthActivity extends ParentActivity implements PickImage.ChooseImageCallBack,
        DatePickerUtils.SendDateCallBack, TermsAndConditionsFragment.OnAcceptConditionCallBack,
        UserRepo.HandleResponse {
    @BindView(R.id.img_profile_pic)
    CircleImageView imgProfilePic;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_birth_date)
    EditText etBirthDate;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;

    /**
     * Asks for permission before an image is picked; onRequestPermissionsResult forwards the
     * answer to it.
     */
    private RunTimePermission runTimePermission;
    private PickImage pickImage;
    private DatePickerUtils datePickerUtils;
    private UserRepoImpl userRepo;
    private TermsAndConditionsFragment termsFragment;

    /**
     * The picture is optional: a null part is left out of the request.
     */
    private MultipartBody.Part profilePic;
    /**
     * Filled asynchronously by getDeviceToken; while it is null, a register tap does nothing.
     */
    private String deviceToken;

    /**
     * Opens this screen as the only one of a new task; phoneNumber (may be null) fills the mobile.
     */
    public static void openAuthActivity(Context context, String phoneNumber) {
        Intent intent = new Intent(context, AuthActivity.class);
        intent.putExtra(Constant.IntentTags.PHONE_NUMBER, phoneNumber);
        // NEW_TASK with CLEAR_TASK removes every other screen of the task, so pressing back here
        // leaves the app.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initializeComponents() {
        // Both the login flag and a stored user are required; if either is missing, the user stays
        // on this screen.
        if (mSharedPrefManager.getLoginStatus() && mSharedPrefManager.getUserData() != null) {
            MainActivity.openMainActivity(mContext);
            finish();
            // The return skips the setup below, since this screen is already closing.
            return;
        }
        // A missing extra gives null, which setText shows as an empty field.
        etPhone.setText(getIntent().getStringExtra(Constant.IntentTags.PHONE_NUMBER));
        runTimePermission = new RunTimePermission(this);
        pickImage = new PickImage(this);
        datePickerUtils = new DatePickerUtils(this);
        userRepo = new UserRepo(disposable);
        ((UserRepo) userRepo).setHandleResponse(this);
        // Started last, once the repository exists; the token arrives later through the completion
        // listener.
        getDeviceToken();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_auth;
    }

    @Override
    protected boolean isRecycle() {
        return false;
    }

    @Override
    protected boolean isEnableToolbar() {
        return false;
    }

    @Override
    protected boolean isEnableBack() {
        return false;
    }

    @Override
    protected boolean hideInputType() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PickImage is built with this screen as its ChooseImageCallBack, and it reads the
        // picker's result from here.
        pickImage.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission answer is read as an image-picker request, the only kind this screen
        // makes.
        runTimePermission.onRequestPermission(Constant.MediaPicker.IMAGE_PICKER.getMediaType(), requestCode, permissions, grantResults);
    }

    @OnClick({R.id.profile_pic_layout, R.id.et_birth_date, R.id.btn_register, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.profile_pic_layout:
                runTimePermission.selectImage();
                break;
            case R.id.et_birth_date:
                // The chosen date comes back through sendDate.
                datePickerUtils.showDatePickerDialog(this, Constant.DateAndTimeFormat.DATE_FORMAT);
                break;
            case R.id.btn_register:
                // A valid form opens the terms; nothing is sent until they are accepted.
                if (deviceToken != null
                        && ValidationUtils.validate(mContext, etName, etPhone, etBirthDate, etPassword, etConfirmPassword)
                        && ValidationUtils.KSAPhoneNumber(mContext, etPhone)
                        && ValidationUtils.passwordSizeValidation(mContext, etPassword)
                        && ValidationUtils.validateConfirmPassword(etPassword, etConfirmPassword)) {
                    // A new fragment is made on every valid tap and added over the form in
                    // R.id.container; onAcceptCondition removes the latest one.
                    termsFragment = TermsAndConditionsFragment.newInstance();
                    getSupportFragmentManager().beginTransaction().add(R.id.container, termsFragment).commit();
                }
                break;
            case R.id.tv_login:
                LoginActivity.openLoginActivity(mContext);
                break;
        }
    }

    @Override
    public void onAcceptCondition() {
        // The terms fragment is removed before the request goes out, so the form is visible again
        // behind the wait dialog.
        getSupportFragmentManager().beginTransaction().remove(termsFragment).commit();
        showProgressDialog(getResources().getString(R.string.please_wait));
        // All text fields are sent trimmed. The device type travels as a plain-text body beside
        // the optional picture part.
        userRepo.register(profilePic, etName.getText().toString().trim(), etPhone.getText().toString().trim(),
                etBirthDate.getText().toString().trim(), etPassword.getText().toString().trim(), deviceToken,
                RequestBody.create(MediaType.parse("text/plain"), Urls.DEVICE_TYPE));
    }

    @Override
    public void onChooseImage(Uri uri, String path, File file, Bitmap bitmap, int size, RequestBody requestBody) {
        imgProfilePic.setImageBitmap(bitmap);
        // The part is named by Urls.PROFILE_IMAGE and keeps the picked file's name; a later pick
        // replaces it.
        profilePic = MultipartBody.Part.createFormData(Urls.PROFILE_IMAGE, file.getName(), requestBody);
    }

    @Override
    public void sendDate(String date, String unixTimeStamp, String hijriDate) {
        // Only the formatted date is kept; the timestamp and Hijri values are ignored.
        etBirthDate.setText(date);
    }

    /**
     * The new account is stored (its token serves the activation) but not logged in yet.
     */
    @Override
    public void handleSuccessResponse(UserModel userModel) {
        hideProgressDialog();
        // The token from Firebase replaces whatever device token the server's answer held.
        userModel.setDeviceToken(deviceToken);
        mSharedPrefManager.setUserData(userModel);
        // Activation gets the mobile from the server's answer, and true marks a new account.
        ActivationActivity.openActivationActivity(mContext, userModel.getMobile(), true);
    }

    public void getDeviceToken() {
        // Firebase is initialized here, before the instance id is requested.
        FirebaseApp.initializeApp(this);
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(task -> {
                    // On failure only a toast appears and deviceToken stays null; nothing on this
                    // screen asks again.
                    if (!task.isSuccessful()) {
                        mToaster.makeErrorToast(getResources().getString(R.string.device_token_error));
                        return;
                    }
                    // Runs when the task completes, after initializeComponents has returned.
                    deviceToken = task.getResult().getToken();
                });
    }
}
