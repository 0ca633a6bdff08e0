/*
 * About screen. initializeComponents attaches a SettingRepo to this activity, shows a wait dialog
 * and requests the app settings. handleSuccessResponse closes the dialog and puts the settings'
 * about text into tvAbout. The back arrow only finishes the activity. The other overrides switch
 * off ParentActivity's list, toolbar, back, hide-input and full-screen options.
 */
package com.quarolix.wadapplication.ui.activity.sideMenu;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.base.ParentActivity;
import com.quarolix.wadapplication.data.Repository.setting.SettingRepo;
import com.quarolix.wadapplication.data.Repository.setting.SettingRepoImpl;
import com.quarolix.wadapplication.data.model.settings.SettingModel;

/**
 * Shows the about text of the app settings.
 */
public class AboutAppActivity extends ParentActivity implements SettingRepo.HandleResponse {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_about)
    TextView tvAbout;

    private SettingRepoImpl settingRepo;

    public static void openAboutActivity(Context mContext) {
        Intent intent = new Intent(mContext, AboutAppActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void initializeComponents() {
        tvTitle.setText(getResources().getString(R.string.about_app));
        // The handler is set before getAppSetting is called, so the answer has somewhere to go.
        settingRepo = new SettingRepo(disposable);
        ((SettingRepo) settingRepo).setHandleResponse(this);
        // The dialog is hidden by the success or the error callback.
        showProgressDialog(getResources().getString(R.string.please_wait));
        settingRepo.getAppSetting();
    }

    @Override
    public void handleSuccessResponse(SettingModel settingModel) {
        hideProgressDialog();
        // The whole settings model is fetched, but only its about text is shown here.
        tvAbout.setText(settingModel.getAbout());
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_about_app;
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
}
