package com.quarolix.wadapplication.ui.view;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarolix.wadapplication.data.model.ListResponse.ListModel;
import com.quarolix.wadapplication.liteners.OnItemClickListener;
import com.quarolix.wadapplication.ui.adapter.ListDialogsAdapter;

import java.util.List;

/**
 * A titled dialog listing the names of the given rows. A tap reports the row's position to the
 * listener, which dismisses the dialog itself.
 */
public class ListDialog extends AlertDialog {

    public ListDialog(Context context, OnItemClickListener onItemClickListener, List<ListModel> list, String title) {
        super(context);
        setTitle(title);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ListDialogsAdapter adapter = new ListDialogsAdapter(context, list);
        adapter.setOnItemClickListener(onItemClickListener);
        recyclerView.setAdapter(adapter);
        setView(recyclerView);
    }
}
