/*
 * Base holder that binds annotated views on construction and leaves subclasses to fill them by
 * position in onBind. Item clicks go to an OnItemClickListener, attached to clickableRootView when
 * one is set and otherwise to the whole item view.
 */
package com.quarolix.wadapplication.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarolix.wadapplication.liteners.OnItemClickListener;

public abstract class ParentRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private View clickableRootView;

    public ParentRecyclerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    public abstract void onBind(int position);

    /**
     * setClickableRootView must be called first to take effect; a null listener makes clicks do
     * nothing, and the position is read when the click happens.
     */
    public void setOnItemClickListener(final OnItemClickListener itemClickListener) {
        if (clickableRootView != null) {
            clickableRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(v, getPosition());
                }
            });
        } else {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(v, getPosition());
                }
            });
        }
    }


    public void setClickableRootView(View clickableRootView) {
        this.clickableRootView = clickableRootView;
    }

    public View findViewById(int res) {
        // Returns null instead of searching when itemView is null.
        return itemView != null ? itemView.findViewById(res) : null;
    }
}
