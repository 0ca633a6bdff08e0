/*
 * Home screen, laid out as a grid of menu tiles. Three tiles open only when the stored user's
 * approved value equals the TRUE status constant; otherwise they show an error toast. The unread
 * count reaches the screen in two ways: from the notifications repo's LiveData, which is refreshed
 * by a request on every resume, and from badge events that the push handler posts over EventBus.
 * Logging out calls the user repo, and its success callback clears the stored user and login flag
 * and then opens the auth screen.
 */
package com.quarolix.wadapplication.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.app.Constant;
import com.quarolix.wadapplication.base.ParentActivity;
import com.quarolix.wadapplication.data.Events.NotificationEventModel;
import com.quarolix.wadapplication.data.Repository.notification.NotificationsRepo;
import com.quarolix.wadapplication.data.Repository.notification.NotificationsRepoImpl;
import com.quarolix.wadapplication.data.Repository.user.UserRepo;
import com.quarolix.wadapplication.data.Repository.user.UserRepoImpl;
import com.quarolix.wadapplication.data.model.user.UserModel;
import com.quarolix.wadapplication.ui.activity.AppPublicSaves.AppPublicSavesActivity;
import com.quarolix.wadapplication.ui.activity.auth.AuthActivity;
import com.quarolix.wadapplication.ui.activity.newSaves.NewSavesActivity;
import com.quarolix.wadapplication.ui.activity.save.MySavesActivity;
import com.quarolix.wadapplication.ui.activity.sideMenu.AboutAppActivity;
import com.quarolix.wadapplication.ui.activity.sideMenu.ContactUsActivity;
import com.quarolix.wadapplication.ui.activity.sideMenu.NotificationsActivity;
import com.quarolix.wadapplication.ui.activity.sideMenu.SideMenuActivity;
import com.quarolix.wadapplication.utils.CommonUtil;

import de.greenrobot.event.EventBus;

public class MainActivity extends ParentActivity implements UserRepo.HandleResponse {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tvNotificationCount)
    TextView tvNotificationCount;

    private UserRepoImpl userRepo;
    private NotificationsRepoImpl notificationsRepo;

    /**
     * NEW_TASK with CLEAR_TASK empties the task before this screen starts, so back cannot return
     * to earlier screens such as login; NEW_TASK also allows starting it from a non-activity
     * context.
     */
    public static void openMainActivity(Context context) {

        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {

        return R.layout.activity_main;
    }

    @Override
    protected void initializeComponents() {

        // Pairs with the unregister call in onDestroy; while registered, every posted
        // NotificationEventModel reaches onEvent.
        EventBus.getDefault().register(this);

        tvTitle.setText(getResources().getString(R.string.main));
        // The repo reports back through handleSuccessResponse, so the handler must be set before
        // any logout request.
        userRepo = new UserRepo(disposable);
        ((UserRepo) userRepo).setHandleResponse(this);

        notificationsRepo = new NotificationsRepo(disposable);

        ((NotificationsRepo) notificationsRepo).nonReadNum.observe(this, count -> {

            tvNotificationCount.setVisibility(View.VISIBLE);
            tvNotificationCount.setText(String.valueOf(count));
        });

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

    /**
     * Every listed id is sent to this one method, and the switch tells them apart by the clicked
     * view's id.
     */
    @OnClick({R.id.btn_log_out, R.id.layout_about_app, R.id.layout_my_saving, R.id.layout_savings, R.id.layout_hlep,
            R.id.layout_notifications, R.id.img_menu, R.id.btn_share_app,R.id.layout_create_save})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_log_out:

                // The dialog stays up until handleSuccessResponse hides it after the logout call
                // succeeds.
                showProgressDialog(getResources().getString(R.string.please_wait));
                // The API token is sent with a fixed prefix, in the same form used for the
                // notifications request in onResume; the device token is sent along with it.
                userRepo.logOut("sa3d01".concat(mSharedPrefManager.getUserData().getApiToken()), mSharedPrefManager.getUserData().getDeviceToken());
                break;

            case R.id.btn_share_app:
                CommonUtil.ShareApp(mContext);
                break;

            case R.id.img_menu:
                SideMenuActivity.openSideMenuActivity(mContext);
                break;

            case R.id.layout_about_app:
                AboutAppActivity.openAboutActivity(mContext);
                break;

            case R.id.layout_create_save:

                // The same approval check guards the create, my savings and public savings tiles;
                // it reads the stored user on every click, so an approval saved by the push
                // handler takes effect without a restart.
                if (mSharedPrefManager.getUserData().getApproved().equals(Constant.ApprovedStatus.TRUE.getApprovedStatus())) {
                    NewSavesActivity.openNewSavesActivity(mContext);
                } else {
                    mToaster.makeErrorToast(getResources().getString(R.string.not_approved_yet));
                }
                break;

            case R.id.layout_hlep:
                ContactUsActivity.openContactUsActivity(mContext);
                break;

            case R.id.layout_my_saving:

                if (mSharedPrefManager.getUserData().getApproved().equals(Constant.ApprovedStatus.TRUE.getApprovedStatus())) {

                    MySavesActivity.openMySavesActivity(mContext);
                } else {
                    mToaster.makeErrorToast(getResources().getString(R.string.not_approved_yet));
                }

                break;

            case R.id.layout_notifications:
                NotificationsActivity.openNotificationsActivity(mContext);
                break;

            case R.id.layout_savings:

                if (mSharedPrefManager.getUserData().getApproved().equals(Constant.ApprovedStatus.TRUE.getApprovedStatus())) {
                    AppPublicSavesActivity.openAppPublicSavesActivity(mContext);
                } else {
                    mToaster.makeErrorToast(getResources().getString(R.string.not_approved_yet));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super so no event is delivered to an activity being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void handleSuccessResponse(UserModel userModel) {

        hideProgressDialog();
        // Clears the stored user and the login flag before opening the auth screen, so the next
        // launch does not treat the user as logged in.
        mSharedPrefManager.setUserData(null);
        mSharedPrefManager.setLoginStatus(false);
        AuthActivity.openAuthActivity(mContext, null);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so coming back from the notifications screen refreshes the badge
        // through nonReadNum.
        notificationsRepo.getNotifications("sa3d01" + mSharedPrefManager.getUserData().getApiToken());
    }

    /**
     * greenrobot EventBus calls onEvent for each posted NotificationEventModel; an event with a
     * null badge leaves the count view as it was.
     */
    public void onEvent(NotificationEventModel event) {

        if (event != null && event.getBadge() != null) {

            tvNotificationCount.setText(event.getBadge());
            tvNotificationCount.setVisibility(View.VISIBLE);

        }

    }
}
