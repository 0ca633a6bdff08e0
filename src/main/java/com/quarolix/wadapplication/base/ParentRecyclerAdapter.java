package com.quarolix.wadapplication.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.quarolix.wadapplication.data.pref.SharedPrefManager;
import com.quarolix.wadapplication.liteners.OnItemClickListener;

import java.util.List;

/**
 * Base for the list adapters: holds the context, the rows, the click listener and the stored
 * preferences. data is the very list handed to the constructor, so a screen that keeps that list
 * can index it with the adapter position.
 */
public abstract class ParentRecyclerAdapter<T> extends RecyclerView.Adapter<ParentRecyclerViewHolder> {

    protected Context context;
    protected List<T> data;
    protected OnItemClickListener itemClickListener;
    protected SharedPrefManager mSharedPrefManager;

    public ParentRecyclerAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
        mSharedPrefManager = new SharedPrefManager(context);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Replaces the rows in place (a refresh or a search does not append to the old ones) and
     * redraws the list. A null list leaves it empty.
     */
    public void InsertAll(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
