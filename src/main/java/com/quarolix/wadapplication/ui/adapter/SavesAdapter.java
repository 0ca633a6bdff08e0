/*
 * Lists saves in a RecyclerView with one row layout. Each row shows the save's title, id, and
 * total price followed by a currency string, plus the paid date from its association user. A tap
 * anywhere on a row goes to the shared item click listener with that row's adapter position.
 */
package com.quarolix.wadapplication.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.base.ParentRecyclerAdapter;
import com.quarolix.wadapplication.base.ParentRecyclerViewHolder;
import com.quarolix.wadapplication.data.model.saves.AssociationModel;

import java.util.List;

public class SavesAdapter extends ParentRecyclerAdapter<AssociationModel> {

    public SavesAdapter(Context context, List<AssociationModel> data) {
        super(context, data);
    }

    @NonNull
    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_saves, parent, false);
        return new SavesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ParentRecyclerViewHolder holder, int position) {
        // There is a single view type, so every holder is a SavesViewHolder and is bound without a
        // type check.
        holder.onBind(position);
    }


    class SavesViewHolder extends ParentRecyclerViewHolder {


        @BindView(R.id.layout_save_view)
        ConstraintLayout layoutSaveView;
        @BindView(R.id.tv_save_name)
        TextView tvSaveName;
        @BindView(R.id.save_num)
        TextView saveNum;
        @BindView(R.id.tv_save_date)
        TextView tvSaveDate;
        @BindView(R.id.tv_save_amount)
        TextView tvSaveAmount;

        public SavesViewHolder(View itemView) {
            super(itemView);
            // The whole row is clickable, not just one child view.
            itemView.setOnClickListener(this);
        }


        @Override
        public void onBind(int position) {
            tvSaveName.setText(data.get(position).getTitle());
            // String.valueOf turns the id into its text form for display.
            saveNum.setText(String.valueOf(data.get(position).getId()));
            // For example, a total price of "500" shows as "500", a space, then the sar string.
            // getTotalPrice must not be null, since concat is called on it.
            tvSaveAmount.setText(data.get(position).getTotalPrice().concat(" ").concat(context.getResources().getString(R.string.sar)));
            // A null association user would throw here.
            tvSaveDate.setText(data.get(position).getAssociationUser().getPaid_at());
        }

        @Override
        public void onClick(View view) {
            // The view passed on is the whole row, the only view registered in the constructor.
            itemClickListener.onItemClick(view, getAdapterPosition());
        }
    }
}
