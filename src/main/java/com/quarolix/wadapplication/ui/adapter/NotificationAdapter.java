/*
 * Fills a RecyclerView with notifications. Each row is inflated from row_notification, and its
 * holder writes the item's title, body and creation date. A tap reports the row's view and adapter
 * position to the item listener. The data list, context and listener are the ones held by
 * ParentRecyclerAdapter.
 */
package com.quarolix.wadapplication.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.base.ParentRecyclerAdapter;
import com.quarolix.wadapplication.base.ParentRecyclerViewHolder;
import com.quarolix.wadapplication.data.model.notifications.NotificationModel;

import java.util.List;

/**
 * Lists the user's notifications: title, body and date. A tap on a row is reported to the item
 * listener with the row's position.
 */
public class NotificationAdapter extends ParentRecyclerAdapter<NotificationModel> {

    public NotificationAdapter(Context context, List<NotificationModel> data) {
        super(context, data);
    }

    @NonNull
    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies the layout params, and attachToRoot stays false because RecyclerView
        // adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.row_notification, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ParentRecyclerViewHolder holder, int position) {
        holder.onBind(position);
    }


    /**
     * Not static, so it reads the adapter's data and itemClickListener directly.
     */
    class NotificationViewHolder extends ParentRecyclerViewHolder {

        @BindView(R.id.tv_notification_title)
        TextView tvNotificationTitle;
        @BindView(R.id.tv_notification_body)
        TextView tvNotificationBody;
        @BindView(R.id.tv_notification_date)
        TextView tvNotificationDate;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onBind(int position) {
            // The list is read at bind time, so an item changed in place shows only after the
            // adapter is notified.
            NotificationModel notificationModel = data.get(position);
            tvNotificationTitle.setText(notificationModel.getTitle());
            tvNotificationBody.setText(notificationModel.getBody());
            tvNotificationDate.setText(notificationModel.getCreatedAt());
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // The position can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed; it is passed on unchanged.
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
