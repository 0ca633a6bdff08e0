/*
 * Lists FaqsModel entries from the shared data list of ParentRecyclerAdapter. Each FaqsViewHolder
 * listens for clicks on its whole row and forwards the row's adapter position to
 * itemClickListener, so the owner can act on the chosen entry.
 */
package com.quarolix.wadapplication.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.base.ParentRecyclerAdapter;
import com.quarolix.wadapplication.base.ParentRecyclerViewHolder;
import com.quarolix.wadapplication.data.model.faqs.FaqsModel;

import java.util.List;

/**
 * Shows FAQ rows from row_faq, each with its entry's question.
 */
public class FaqsAdapter extends ParentRecyclerAdapter<FaqsModel> {
    public FaqsAdapter(Context context, List<FaqsModel> data){
        super(context, data);
    }


    @NonNull
    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the adapter's stored context. attachToRoot is false because
        // RecyclerView adds the row to parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.row_faq, parent, false);
        return new FaqsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ParentRecyclerViewHolder holder, int position) {
        holder.onBind(position);

    }



    class FaqsViewHolder extends ParentRecyclerViewHolder {

        public FaqsViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onBind(int position) {
            // row_faq is a single TextView.
            ((TextView) itemView).setText(data.get(position).getAsk());
        }

        @Override
        public void onClick(View v) {
            // itemClickListener is called without a null check, so it must be set before any row
            // can be tapped.
            itemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
