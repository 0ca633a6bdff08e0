/*
 * Response wrapper whose data is a list of NotificationModel entries, sent alongside the inherited
 * status, message and unread count.
 */
package com.quarolix.wadapplication.data.model.notifications;

import com.quarolix.wadapplication.data.model.BaseResponse;

import java.util.ArrayList;

public class NotificationsResponse extends BaseResponse {

    private ArrayList<NotificationModel> data;

    public ArrayList<NotificationModel> getData() {
        return data;
    }
}
