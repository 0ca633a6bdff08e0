/*
 * Login screen. initializeComponents wires a UserRepo to this activity and starts the Firebase
 * instance-id fetch. onViewClicked validates the form and sends either a login or a reset request,
 * and handleSuccessResponse routes on the answer. isReset is set just before each request, so it
 * tells the shared success callback which request answered. deviceToken is filled asynchronously
 * and must be present before a login is sent.
 */
package com.quarolix.wadapplication.ui.activity.auth;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.quarolix.wadapplication.utils.ValidationUtils;

/**
 * Logs in with mobile and password, or starts a password reset for the typed mobile. A logged-in
 * user who is not yet active goes to activation, others go home.
 */
public class LoginActivity extends ParentActivity implements UserRepo.HandleResponse {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;

    private UserRepoImpl userRepo;
    /**
     * Null until the Firebase fetch succeeds; it stays null if that fetch fails.
     */
    private String deviceToken;

    /**
     * True while a reset is asked for: its answer carries a one-off reset token, not a login.
     */
    private boolean isReset;

    public static void openLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initializeComponents() {
        tvTitle.setText(getResources().getString(R.string.login));
        // The repo reports back through this activity's HandleResponse, so the handler must be set
        // before any request is made.
        userRepo = new UserRepo(disposable);
        ((UserRepo) userRepo).setHandleResponse(this);
        // The fetch runs once per creation and does not block the screen; its result arrives later
        // in the listener.
        getDeviceToken();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_login;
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

    @OnClick({R.id.img_back, R.id.btn_login, R.id.tv_forgot_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_login:
                // The checks run left to right and stop at the first failure, so while there is no
                // token the fields are not even validated and no request is sent.
                if (deviceToken != null
                        && ValidationUtils.validate(mContext, etPhone, etPassword)
                        && ValidationUtils.KSAPhoneNumber(mContext, etPhone)
                        && ValidationUtils.passwordSizeValidation(mContext, etPassword)) {
                    isReset = false;
                    showProgressDialog(getResources().getString(R.string.please_wait));
                    // The trimmed phone and password are sent with this device's token and the
                    // fixed device type.
                    userRepo.login(etPhone.getText().toString().trim(), etPassword.getText().toString().trim(),
                            deviceToken, Urls.DEVICE_TYPE);
                }
                break;
            case R.id.tv_forgot_password:
                if (ValidationUtils.validate(mContext, etPhone) && ValidationUtils.KSAPhoneNumber(mContext, etPhone)) {
                    // Only the phone is checked for a reset; the password field is ignored.
                    isReset = true;
                    showProgressDialog(getResources().getString(R.string.please_wait));
                    userRepo.resetPassword(etPhone.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * The user is stored with this device's token; only a login of an active user sets the login
     * status.
     */
    @Override
    public void handleSuccessResponse(UserModel userModel) {
        hideProgressDialog();
        // The token is stamped on the returned model before it is saved, so the stored user
        // carries this device's token on every success path.
        userModel.setDeviceToken(deviceToken);
        mSharedPrefManager.setUserData(userModel);
        // A reset answer goes to activation with false whatever the user's status is. A login
        // answer goes there with true only when the status equals NOT_ACTIVE.
        if (isReset) {
            ActivationActivity.openActivationActivity(mContext, userModel.getMobile(), false);
        } else if (Constant.userStatus.NOT_ACTIVE.getUserStatus().equals(userModel.getStatus())) {
            ActivationActivity.openActivationActivity(mContext, userModel.getMobile(), true);
        } else {
            mSharedPrefManager.setLoginStatus(true);
            MainActivity.openMainActivity(mContext);
        }
    }

    public void getDeviceToken() {
        // initializeApp runs first so that FirebaseInstanceId has a default app to use.
        FirebaseApp.initializeApp(this);
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(task -> {
                    // On failure an error toast shows and deviceToken stays null, which blocks
                    // login until getDeviceToken runs again.
                    if (!task.isSuccessful()) {
                        mToaster.makeErrorToast(getResources().getString(R.string.device_token_error));
                        return;
                    }
                    deviceToken = task.getResult().getToken();
                });
    }
}
