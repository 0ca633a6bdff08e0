/*
 * Lists the signed-in user's notifications and sends each tapped row to the screen that matches
 * its status. initializeComponents creates an empty list and hands it to the adapter, and wires
 * the parent's recycler and swipe-refresh views. It builds the repository on the parent's
 * disposable and asks for the notifications with the stored API token prefixed by "sa3d01". It
 * then observes the repository's list so that handleData runs when data arrives. Right after the
 * fetch it also asks the repository to mark notifications as read, and both the back icon and the
 * system back key open the main screen instead of finishing this one.
 */
package com.quarolix.wadapplication.ui.activity.sideMenu;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.app.Constant;
import com.quarolix.wadapplication.base.ParentActivity;
import com.quarolix.wadapplication.data.Repository.notification.NotificationsRepo;
import com.quarolix.wadapplication.data.Repository.notification.NotificationsRepoImpl;
import com.quarolix.wadapplication.data.model.notifications.NotificationModel;
import com.quarolix.wadapplication.liteners.OnItemClickListener;
import com.quarolix.wadapplication.ui.activity.AppPublicSaves.JoinToAssociation;
import com.quarolix.wadapplication.ui.activity.MainActivity;
import com.quarolix.wadapplication.ui.activity.newSaves.JoinToClosedAssociation;
import com.quarolix.wadapplication.ui.activity.save.SaveMembersActivity;
import com.quarolix.wadapplication.ui.adapter.NotificationAdapter;

import java.util.ArrayList;
import java.util.List;

public class NotificationsActivity extends ParentActivity implements OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Declared as the implementation type, but initializeComponents assigns a NotificationsRepo
     * and casts back to it for setBaseHandleResponse and getNotificationModelList.
     */
    NotificationsRepoImpl notificationsRepo;
    /**
     * onItemClick indexes this list by row position; it is the same instance given to the adapter
     * in initializeComponents.
     */
    ArrayList<NotificationModel> notificationModelList;
    NotificationAdapter notificationAdapter;

    /**
     * Starts this screen from any context with no extras.
     */
    public static void openNotificationsActivity(Context mContext) {
        Intent intent = new Intent(mContext, NotificationsActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_notifications;
    }

    @Override
    protected boolean hideInputType() {
        return false;
    }

    /**
     * Of the parent flags here only this one returns true, and initializeComponents and handleData
     * use the parent's rvRecycle, swipeRefresh, layNoItem and tvNoContent.
     */
    @Override
    protected boolean isRecycle() {
        return true;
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
        tvTitle.setText(getResources().getString(R.string.notifications));

        notificationModelList = new ArrayList<>();
        notificationAdapter = new NotificationAdapter(this, notificationModelList);
        notificationAdapter.setOnItemClickListener(this);
        rvRecycle.setLayoutManager(new LinearLayoutManager(this));
        rvRecycle.setAdapter(notificationAdapter);
        swipeRefresh.setColorSchemeResources(R.color.orange,
                R.color.green, R.color.blue);
        // The repository gets the parent's disposable and this activity as its base response
        // handler before any request is made.
        notificationsRepo = new NotificationsRepo(disposable);
        ((NotificationsRepo) notificationsRepo).setBaseHandleResponse(this);
        // getNotifications shows the progress dialog first, and handleData hides it when the
        // observed list changes.
        getNotifications("sa3d01".concat(mSharedPrefManager.getUserData().getApiToken()));
        ((NotificationsRepo) notificationsRepo).getNotificationModelList().observe(this, this::handleData);

        // Sent right after the fetch request, without waiting for the list to load.
        notificationsRepo.readNotifications("sa3d01".concat(mSharedPrefManager.getUserData().getApiToken()));


    }

    /**
     * Opens the main screen rather than finishing, the same as the back key below.
     */
    @OnClick(R.id.img_back)
    public void onViewClicked() {
        MainActivity.openMainActivity(mContext);
    }

    @Override
    public void onBackPressed() {
        MainActivity.openMainActivity(mContext);
    }

    /**
     * JOINED and COMPLETED open the save's members screen. NOTIFI_TO_JOIN opens the public or
     * closed join screen. INVITE opens the closed join screen; these need the row's association.
     * APPROVED opens the main screen and ADMIN opens contact-us, with or without an association.
     * Any other status does nothing. The status must not be null, because equals is called on it.
     */
    @Override
    public void onItemClick(View view, int position) {
        String status = notificationModelList.get(position).getStatus();
        if (notificationModelList.get(position).getAssociation() != null){
            int associationID = notificationModelList.get(position).getAssociation().getId();
        if (status.equals(Constant.NotificationStatus.JOINED.getNotificationStatus()))
            SaveMembersActivity.openSaveMemberActivity(mContext,associationID);
        else if (status.equals(Constant.NotificationStatus.COMPLETED.getNotificationStatus()))
            SaveMembersActivity.openSaveMemberActivity(mContext,associationID);
        else if (status.equals(Constant.NotificationStatus.NOTIFI_TO_JOIN.getNotificationStatus())){
            // A NOTIFI_TO_JOIN row whose association type equals the public save type goes to the
            // public join screen, and any other type goes to the closed join screen; the type must
            // not be null.
            if (notificationModelList.get(position).getAssociation().getType().equals( Constant.SaveTypes.PUBLIC_SAVE.getSaveType()))
                JoinToAssociation.openJoinToAssociation(mContext,associationID,false);
            else
                JoinToClosedAssociation.openJoinToClosedAssociation(mContext,associationID,false);
        }
        // For Invitation
        else if (status.equals(Constant.NotificationStatus.INVITE.getNotificationStatus()))
            JoinToClosedAssociation.openJoinToClosedAssociation(mContext,associationID,false);
        }
        if (status.equals(Constant.NotificationStatus.APPROVED.getNotificationStatus()))
            MainActivity.openMainActivity(mContext);
        else if (status.equals(Constant.NotificationStatus.ADMIN.getNotificationStatus()))
            ContactUsActivity.openContactUsActivity(mContext);

    }

    /**
     * The parameter shadows the field of the same name. An empty list stops the refresh spinner
     * and shows the no-notifications message. A list with items hides that message and is passed
     * to the adapter's InsertAll, and a null list also takes that second branch.
     */
    private void handleData(List<NotificationModel> notificationModelList) {
        hideProgressDialog();
        if (notificationModelList != null && notificationModelList.size() == 0) {
            swipeRefresh.setRefreshing(false);
            layNoItem.setVisibility(View.VISIBLE);
            tvNoContent.setText(getResources().getString(R.string.no_notifications));
        } else {
            swipeRefresh.setRefreshing(false);
            layNoItem.setVisibility(View.GONE);
            notificationAdapter.InsertAll(notificationModelList);
        }
    }

    private void getNotifications(String apiToken) {
        showProgressDialog(getResources().getString(R.string.please_wait));
        notificationsRepo.getNotifications(apiToken);
    }
}
