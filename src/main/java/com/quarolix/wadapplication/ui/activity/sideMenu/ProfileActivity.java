/*
 * Shows the signed-in user's profile and opens the edit screens and the financial report from it.
 * initializeComponents registers with the default EventBus, builds the user repository with this
 * activity as its handler and shows the progress dialog. onResume then asks for the profile with
 * the prefixed API token and user id each time the screen comes to the front, so returning from an
 * edit screen reloads it. handleSuccessResponse fills the views through handleData and keeps the
 * model for the edit screens, and a PerformUpdateProfile event also refills the views until
 * onDestroy unregisters.
 */
package com.quarolix.wadapplication.ui.activity.sideMenu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.base.ParentActivity;
import com.quarolix.wadapplication.data.Events.PerformUpdateProfile;
import com.quarolix.wadapplication.data.Repository.user.UserRepo;
import com.quarolix.wadapplication.data.model.user.UserModel;
import com.quarolix.wadapplication.ui.activity.ViewFilesActivity;
import com.quarolix.wadapplication.ui.activity.sideMenu.editProfile.EditFinancialInfoActivity;
import com.quarolix.wadapplication.ui.activity.sideMenu.editProfile.EditPersonalInfoActivity;
import com.quarolix.wadapplication.ui.dialog.DialogShowPic;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity extends ParentActivity implements UserRepo.HandleResponse {

    private UserRepo userRepo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_user_first_letter)
    TextView tvUserFirstLetter;
    @BindView(R.id.img_profile_pic)
    CircleImageView imgProfilePic;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_user_date_of_birth)
    TextView tvUserDateOfBirth;
    @BindView(R.id.tv_user_bank)
    TextView tvUserBank;
    @BindView(R.id.tv_user_salary)
    TextView tvUserSalary;
    @BindView(R.id.tv_user_iban)
    TextView tvUserIban;
    @BindView(R.id.tv_user_identification)
    TextView tvUserIdentification;
    /**
     * Report file value from the last loaded profile; it decides between the picture dialog and
     * the file viewer.
     */
    private String financialReport;
    /**
     * Set only by handleSuccessResponse, so the edit screens receive null if opened before the
     * first response.
     */
    private UserModel userModel;

    public static void openProfileActivity(Context mContext) {
        Intent intent = new Intent(mContext, ProfileActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_profile;
    }

    @Override
    protected boolean hideInputType() {
        return false;
    }

    @Override
    protected boolean isRecycle() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean isEnableBack() {
        return false;
    }

    @Override
    protected boolean isEnableToolbar() {
        return false;
    }

    @Override
    protected void initializeComponents() {
        tvTitle.setText(getResources().getString(R.string.personal_profile));
        EventBus.getDefault().register(this);
        userRepo = new UserRepo(disposable);
        userRepo.setHandleResponse(this);
        // Shown once here and hidden on the first successful response; later reloads from onResume
        // run without it.
        showProgressDialog(getResources().getString(R.string.please_wait));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume and depends on the userRepo created in initializeComponents.
        userRepo.userProfile("sa3d01".
                concat(mSharedPrefManager.getUserData().getApiToken()), mSharedPrefManager.getUserData().getId());
    }

    @OnClick({R.id.img_back, R.id.tv_edit_personal_info, R.id.tv_edit_financial_info,R.id.tv_user_financial_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_edit_personal_info:
                EditPersonalInfoActivity.openEditPersonalInfoActivity(mContext,userModel);
                break;
            case R.id.tv_edit_financial_info:
                EditFinancialInfoActivity.openEditFinancialInfoActivity(mContext,userModel);
                break;
            case R.id.tv_user_financial_report:
                // financialReport is null until a response sets it, or when there is no report.
                if (financialReport != null) showFinancialReport(financialReport);
                break;
        }
    }

    private void showFinancialReport(String fileImage) {
        // Matching is by substring and is case-sensitive: "a/report.png" opens the picture dialog,
        // while "a/report.PNG" or "a/report.pdf" goes to ViewFilesActivity.
        if (fileImage.contains(".jpg")  || fileImage.contains(".png") || fileImage.contains("jpeg")){
            DialogShowPic dialogShowPic = new DialogShowPic();
            Bundle bundle = new Bundle();
            bundle.putString("FILE_PATH", fileImage);
            dialogShowPic.setArguments(bundle);
            dialogShowPic.show(getSupportFragmentManager(), "SHOW_IMAGE");
        }else {
            ViewFilesActivity.openViewFilesActivity(mContext,fileImage);
        }
    }

    @Override
    public void handleSuccessResponse(UserModel userModel) {
        hideProgressDialog();
        // Views are filled before the model is stored.
        handleData(userModel);
        this.userModel = userModel;
    }

    private void handleData(UserModel userModel) {
        tvUserName.setText(userModel.getUsername());
        tvUserPhone.setText(userModel.getMobile());
        tvUserDateOfBirth.setText(userModel.getBirth_date());
        // getDetails() must not be null, and neither may the salary, which is concatenated on the
        // next line.
        tvUserBank.setText(userModel.getDetails().getBank_name());
        // A salary of "5000" becomes "5000 " followed by the currency string.
        tvUserSalary.setText(userModel.getDetails().getSalary().concat(" ").concat(getResources().getString(R.string.sar)));
        tvUserIban.setText(userModel.getDetails().getIban_number());
        tvUserIdentification.setText(userModel.getDetails().getId_number());
        // The username must not be empty, because its first character is read for the initial.
        tvUserFirstLetter.setText(String.valueOf(userModel.getUsername().charAt(0)));
        // With no image, the previously loaded picture or the layout default stays in place.
        if (userModel.getImage() != null && !userModel.getImage().equals(""))
            Glide.with(mContext).asBitmap().load(userModel.getImage()).into(imgProfilePic);
        // Overwritten on every load, so a profile without a file sets this back to null and the
        // report tap then does nothing.
        financialReport = userModel.getDetails().getFile();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so that no later event reaches this screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // Event bus
    public void onEvent(PerformUpdateProfile performUpdateProfile) {
        // EventBus delivers each posted PerformUpdateProfile to this onEvent method; it refreshes
        // the views and financialReport but leaves the stored userModel as it was.
        handleData(performUpdateProfile.getUserModel());

    }


}
