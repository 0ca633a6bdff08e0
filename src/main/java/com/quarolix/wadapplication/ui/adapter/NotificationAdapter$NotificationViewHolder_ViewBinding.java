/*
 * Finds the title, body and date TextViews in a notification row and stores them on the holder.
 * unbind clears the three fields and may run only once; a second call throws.
 */
package com.quarolix.wadapplication.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarolix.wadapplication.R;

/**
 * Connects the title, body and date TextViews of NotificationViewHolder to their ids in the row
 * view, and clears them again on unbind.
 */
public class NotificationAdapter$NotificationViewHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.NotificationViewHolder target;

  @UiThread
  public NotificationAdapter$NotificationViewHolder_ViewBinding(
      NotificationAdapter.NotificationViewHolder target, View source) {
    this.target = target;

    // Throws when the row has no view with this id or that view is not a TextView; the quoted
    // field name goes into the message.
    target.tvNotificationTitle = Utils.findRequiredViewAsType(source, R.id.tv_notification_title, "field 'tvNotificationTitle'", TextView.class);
    target.tvNotificationBody = Utils.findRequiredViewAsType(source, R.id.tv_notification_body, "field 'tvNotificationBody'", TextView.class);
    target.tvNotificationDate = Utils.findRequiredViewAsType(source, R.id.tv_notification_date, "field 'tvNotificationDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAdapter.NotificationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above instead of
    // writing the nulls twice.
    this.target = null;

    target.tvNotificationTitle = null;
    target.tvNotificationBody = null;
    target.tvNotificationDate = null;
  }
}
