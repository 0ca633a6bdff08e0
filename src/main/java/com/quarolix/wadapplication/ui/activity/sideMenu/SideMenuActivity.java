/*
 * Shows the settings side menu, where each button opens another screen, shares the app, switches
 * the app language between Arabic and English, or logs out. The unread-notification badge has two
 * sources: the notification repository's nonReadNum live data, which a fetch refreshes on every
 * resume, and badge events posted on EventBus. Logout sends the stored tokens to the user
 * repository. Its success callback then clears the saved user and login status and opens the auth
 * screen.
 */
package com.quarolix.wadapplication.ui.activity.sideMenu;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.base.ParentActivity;
import com.quarolix.wadapplication.data.Events.NotificationEventModel;
import com.quarolix.wadapplication.data.Repository.notification.NotificationsRepo;
import com.quarolix.wadapplication.data.Repository.notification.NotificationsRepoImpl;
import com.quarolix.wadapplication.data.Repository.user.UserRepo;
import com.quarolix.wadapplication.data.Repository.user.UserRepoImpl;
import com.quarolix.wadapplication.data.model.user.UserModel;
import com.quarolix.wadapplication.ui.activity.MainActivity;
import com.quarolix.wadapplication.ui.activity.auth.AuthActivity;
import com.quarolix.wadapplication.utils.CommonUtil;

import de.greenrobot.event.EventBus;

public class SideMenuActivity extends ParentActivity implements
        UserRepo.HandleResponse {

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvNotificationCount)
    TextView tvNotificationCount;

    /**
     * Both are created in initializeComponents as the concrete repo types, and both share the
     * activity's disposable container.
     */
    private UserRepoImpl userRepo;
    private NotificationsRepoImpl notificationsRepo;

    public static void openSideMenuActivity(Context context) {
        Intent intent = new Intent(context, SideMenuActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initializeComponents() {
        // This registration must be matched by the unregister in onDestroy, or the bus keeps
        // holding and delivering to a destroyed activity.
        EventBus.getDefault().register(this);
        tvTitle.setText(getResources().getString(R.string.settings));
        // The activity registers itself as the response handler so that a successful logout
        // reaches handleSuccessResponse.
        userRepo = new UserRepo(disposable);
        ((UserRepo) userRepo).setHandleResponse(this);

        notificationsRepo = new NotificationsRepo(disposable);
        ((NotificationsRepo) notificationsRepo).nonReadNum.observe(this, integer -> {
            tvNotificationCount.setVisibility(View.VISIBLE);
            tvNotificationCount.setText(String.valueOf(integer));
        });
    }

    @OnClick({R.id.btn_switch_language, R.id.img_back,
            R.id.btn_profile, R.id.btn_notification, R.id.btn_financial,
            R.id.btn_about_app, R.id.btn_contact_us, R.id.btn_faq,
            R.id.btn_share_app, R.id.btn_log_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                MainActivity.openMainActivity(this);
                break;
            case R.id.btn_profile:
                ProfileActivity.openProfileActivity(mContext);
                break;
            case R.id.btn_financial:
                AccountStatsActivity.openAccountStatsActivity(mContext);
                break;
            case R.id.btn_notification:
                NotificationsActivity.openNotificationsActivity(mContext);
                break;
            case R.id.btn_faq:
                FaqsActivity.openFaqsActivity(mContext);
                break;
            case R.id.btn_contact_us:
                ContactUsActivity.openContactUsActivity(mContext);
                break;
            case R.id.btn_about_app:
                AboutAppActivity.openAboutActivity(mContext);
                break;
            case R.id.btn_share_app:
                CommonUtil.ShareApp(mContext);
                break;
            case R.id.btn_switch_language:
                // Any stored language other than ar switches to ar; recreate then rebuilds the
                // screen so its resources load in the new language.
                if (mSharedPrefManager.getLanguage().equals("ar")) {
                    mSharedPrefManager.changeAppLanguage("en");
                } else {
                    mSharedPrefManager.changeAppLanguage("ar");
                }
                recreate();
                break;
            case R.id.btn_log_out:
                // The dialog stays up until handleSuccessResponse hides it. The API token is sent
                // with the same fixed prefix that onResume uses.
                showProgressDialog(getResources().getString(R.string.please_wait));
                userRepo.logOut("sa3d01".concat(mSharedPrefManager.getUserData().getApiToken()),
                        mSharedPrefManager.getUserData().getDeviceToken());
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_side_menu;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean isRecycle() {
        return false;
    }

    @Override
    protected boolean hideInputType() {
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
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the badge is refreshed after the user visits the
        // notifications list; the count comes back through nonReadNum.
        notificationsRepo.getNotifications("sa3d01" + mSharedPrefManager.getUserData().getApiToken());
    }

    /**
     * EventBus from this package delivers events to public methods named onEvent, matched by
     * parameter type. A null event or null badge leaves the current count as it is.
     */
    public void onEvent(NotificationEventModel notificationEventModel) {
        if (notificationEventModel != null) {
            if (notificationEventModel.getBadge() != null) {
                tvNotificationCount.setText(notificationEventModel.getBadge());
                tvNotificationCount.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity, and then the main screen is opened explicitly.
        super.onBackPressed();
        MainActivity.openMainActivity(this);
    }

    @Override
    public void handleSuccessResponse(UserModel userModel) {
        // This screen makes no other user request, so success here always means logout finished:
        // the stored user and login flag are cleared before the auth screen opens.
        hideProgressDialog();
        mSharedPrefManager.setUserData(null);
        mSharedPrefManager.setLoginStatus(false);
        AuthActivity.openAuthActivity(mContext, null);
    }
}
