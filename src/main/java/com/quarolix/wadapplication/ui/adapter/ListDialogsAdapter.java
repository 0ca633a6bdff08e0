/*
 * Fills a RecyclerView with ListModel names, one recycler_dialog_list_row each, using alternating
 * row colors and a click callback. All row work happens in onBindViewHolder. The ListAdapter
 * holder only keeps tv_row_title, and its own onBind and onClick are empty.
 */
package com.quarolix.wadapplication.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.base.ParentRecyclerAdapter;
import com.quarolix.wadapplication.base.ParentRecyclerViewHolder;
import com.quarolix.wadapplication.data.model.ListResponse.ListModel;

import java.util.List;

public class ListDialogsAdapter extends ParentRecyclerAdapter<ListModel> {

    public ListDialogsAdapter(Context context, List<ListModel> data) {
        super(context, data);
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The inflater takes its context from parent, not from the adapter's stored context.
        LayoutInflater li = LayoutInflater.from(parent.getContext());
        View view = li.inflate(R.layout.recycler_dialog_list_row, parent, false);
        return new ListAdapter(view);
    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder parentViewHolder, final int position) {

        ListAdapter viewHolder = (ListAdapter) parentViewHolder;
        ListModel item = data.get(position);
        viewHolder.tv_row_title.setText(item.getName());
        // Even positions get colorRowSecondary and odd ones get colorRowPrimary, so position 0 is
        // secondary, 1 is primary and 2 is secondary again. Both branches set a color because a
        // recycled row keeps its last background.
        if ((position % 2) == 0)
            viewHolder.tv_row_title.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRowSecondary));
        else
            viewHolder.tv_row_title.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRowPrimary));
        // Each bind sets a new listener that replaces the previous one. It passes the position
        // given to this bind call, not getAdapterPosition.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });

    }

    protected class ListAdapter extends ParentRecyclerViewHolder {

        @BindView(R.id.tv_row_title)
        TextView tv_row_title;

        public ListAdapter(View itemView) {
            super(itemView);
            setClickableRootView(itemView);
        }

        @Override
        public void onBind(int position) {

        }

        @Override
        public void onClick(View v) {

        }
    }
}
