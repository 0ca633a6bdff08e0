/*
 * Changes the signed-in user's password from a custom dialog. initializeComponents creates the
 * CompositeDisposable, and the button click validates both fields. If they pass, it sends the old
 * and new passwords with the stored API token through the Rx client on an IO thread and handles
 * the reply on the main thread. A success closes the dialog with a success toast, a rejected
 * request shows the server message, and a thrown error goes to CommonUtil.
 */
package com.quarolix.wadapplication.ui.dialog;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.base.BaseDialog;
import com.quarolix.wadapplication.data.network.RetroWeb;
import com.quarolix.wadapplication.data.network.UserRepoApiService;
import com.quarolix.wadapplication.ui.view.Toaster;
import com.quarolix.wadapplication.utils.CommonUtil;
import com.quarolix.wadapplication.utils.DialogUtil;
import com.quarolix.wadapplication.utils.ValidationUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class EditPasswordDialog extends BaseDialog {
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;

    /**
     * Holds the in-flight request so onDestroy can cancel it; it stays null until
     * initializeComponents runs.
     */
    private CompositeDisposable disposable;

    @Override
    protected void initializeComponents(View view, Bundle savedInstanceState) {
        disposable = new CompositeDisposable();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_edit_password;
    }

    @Override
    protected boolean isRecycler() {
        return false;
    }

    @Override
    protected boolean isCustom() {
        return true;
    }

    @OnClick(R.id.btn_login)
    public void onViewClicked() {
        editPassword(etPassword, etNewPassword);
    }

    private void editPassword(EditText etoldPassword, EditText etnewPassword) {
        // The checks short-circuit: a failed empty-field check skips both length checks, and the
        // new password is checked before the old one, so a failure there skips the old one. Both
        // length checks pass 6 with the same invalid_password message.
        if (ValidationUtils.validate(getActivity(), new EditText[]{etoldPassword, etnewPassword}) &&
                ValidationUtils.checkPassSize(etnewPassword, getResources().getString(R.string.invalid_password), 6) &&
                ValidationUtils.checkPassSize(etoldPassword, getResources().getString(R.string.invalid_password), 6)) {

            // This progress dialog must be closed in both the success and the error branches
            // below, and when the request is cancelled.
            ProgressDialog progressDialog = DialogUtil.showProgressDialog(getActivity(), getResources().getString(R.string.please_wait), false);
            // The token read from preferences is appended to a fixed prefix to form the first
            // argument, so getUserData must return a user here or building the call throws.
            disposable.add(RetroWeb.getRxClient().create(UserRepoApiService.class).changePassword("sa3d01".concat(mSharedPrefManager.getUserData().getApiToken()), etoldPassword.getText().toString(), etnewPassword.getText().toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnDispose(() -> { if (progressDialog != null) progressDialog.dismiss(); })
                    .subscribe(response -> {
                                if (progressDialog != null) progressDialog.dismiss();
                                // isRequestSuccess separates a server-side rejection, whose
                                // message is shown, from a transport failure, which reaches the
                                // throwable branch instead.
                                if (response.isRequestSuccess()) {
                                    dismiss();
                                    new Toaster(getActivity()).makeSuccessToast(getResources().getString(R.string.password_edited_success));
                                } else {
                                    new Toaster(getActivity()).makeErrorToast(response.getMsg());
                                }

                            }
                            , (throwable) -> {
                                if (progressDialog != null) progressDialog.dismiss();
                                CommonUtil.handleException(getActivity(), throwable);

                            }));
        }
    }

    @Override
    public void onDestroy() {
        // Cancels a pending change request so its callbacks never touch a destroyed dialog; its
        // progress dialog is closed then.
        disposable.dispose();
        super.onDestroy();
    }

}
