package com.quarolix.wadapplication.ui.activity.auth;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.app.Constant;
import com.quarolix.wadapplication.base.ParentActivity;
import com.quarolix.wadapplication.data.Repository.user.UserRepo;
import com.quarolix.wadapplication.data.Repository.user.UserRepoImpl;
import com.quarolix.wadapplication.data.model.user.UserModel;
import com.quarolix.wadapplication.ui.activity.MainActivity;
import com.quarolix.wadapplication.ui.activity.sideMenu.editProfile.EditFinancialInfoActivity;
import com.quarolix.wadapplication.utils.ValidationUtils;

/**
 * Confirms the code sent by SMS to the stored user's mobile, or sends it again. A new account
 * (IS_CREATE) then completes registration with its financial details; a password reset sets the
 * new password typed here once the code is confirmed, and logs the user in.
 */
public class ActivationActivity extends ParentActivity implements UserRepo.HandleResponse {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.layout_new_password)
    LinearLayout layoutNewPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;

    private UserRepoImpl userRepo;
    private String phoneNumber;
    private boolean isCreate;

    /**
     * Set once a reset code is confirmed (the server takes it only once), so a retry sends only
     * the new password.
     */
    private boolean isCodeConfirmed;

    /**
     * True while a resend is pending: its answer carries no token, so it must not replace the
     * stored user.
     */
    private boolean isResend;

    public static void openActivationActivity(Context context, String phoneNumber, boolean isCreate) {
        Intent intent = new Intent(context, ActivationActivity.class);
        intent.putExtra(Constant.IntentTags.PHONE_NUMBER, phoneNumber);
        intent.putExtra(Constant.IntentTags.IS_CREATE, isCreate);
        context.startActivity(intent);
    }

    @Override
    protected void initializeComponents() {
        phoneNumber = getIntent().getStringExtra(Constant.IntentTags.PHONE_NUMBER);
        isCreate = getIntent().getBooleanExtra(Constant.IntentTags.IS_CREATE, false);
        tvTitle.setText(getResources().getString(isCreate ? R.string.activate_account : R.string.reset_password));
        layoutNewPassword.setVisibility(isCreate ? View.GONE : View.VISIBLE);
        userRepo = new UserRepo(disposable);
        ((UserRepo) userRepo).setHandleResponse(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_activation;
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

    @OnClick({R.id.img_back, R.id.btn_continue, R.id.tv_resend_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_resend_code:
                isResend = true;
                showProgressDialog(getResources().getString(R.string.please_wait));
                userRepo.resendCode(phoneNumber);
                break;
            case R.id.btn_continue:
                if (!ValidationUtils.validate(mContext, etCode)) break;
                if (!isCreate && !(ValidationUtils.passwordSizeValidation(mContext, etPassword)
                        && ValidationUtils.validateConfirmPassword(etPassword, etConfirmPassword))) break;
                isResend = false;
                if (isCodeConfirmed) {
                    updatePassword();
                } else {
                    showProgressDialog(getResources().getString(R.string.please_wait));
                    userRepo.activateAccount(apiToken(), etCode.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void handleSuccessResponse(UserModel userModel) {
        hideProgressDialog();
        if (isResend) {
            mToaster.makeSuccessToast(getResources().getString(R.string.code_resent));
            return;
        }
        if (!isCreate && !isCodeConfirmed) {
            isCodeConfirmed = true;
            updatePassword();
            return;
        }
        // The answer carries the user's real token; the stored device token stays.
        userModel.setDeviceToken(mSharedPrefManager.getUserData().getDeviceToken());
        mSharedPrefManager.setUserData(userModel);
        if (isCreate) {
            EditFinancialInfoActivity.openEditFinancialInfoActivity(mContext, userModel, true);
        } else {
            mSharedPrefManager.setLoginStatus(true);
            MainActivity.openMainActivity(mContext);
        }
        finish();
    }

    private void updatePassword() {
        showProgressDialog(getResources().getString(R.string.please_wait));
        // Sent with the reset token as the apiToken, and the new password alone.
        userRepo.updatePassword(apiToken(), etPassword.getText().toString().trim());
    }

    private String apiToken() {
        return "sa3d01".concat(mSharedPrefManager.getUserData().getApiToken());
    }
}
