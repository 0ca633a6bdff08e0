/*
 * Lists associations in a RecyclerView, one row_app_public_saves row each. onCreateViewHolder
 * inflates the row into an AppPublicSavesViewHolder, and onBindViewHolder passes the position to
 * that holder's onBind. onBind reads the model from the shared data list and fills four text
 * views. A tap anywhere on the row goes to itemClickListener with the row's adapter position.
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
import com.quarolix.wadapplication.data.model.saves.AssociationModel;

import java.util.List;

public class AppPublicSavesAdapter extends ParentRecyclerAdapter<AssociationModel> {

    public AppPublicSavesAdapter(Context context, List<AssociationModel> data) {
        super(context, data);
    }

    @NonNull
    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_app_public_saves, parent, false);
        return new AppPublicSavesViewHolder(view);    }

    @Override
    public void onBindViewHolder(@NonNull ParentRecyclerViewHolder holder, int position) {
        holder.onBind(position);
    }



    public class AppPublicSavesViewHolder extends ParentRecyclerViewHolder {
        @BindView(R.id.tv_save_name)
        TextView tvSaveName;
        @BindView(R.id.save_num)
        TextView tvSaveNum;
        @BindView(R.id.tv_members_number)
        TextView tvMembersNumber;
        @BindView(R.id.tv_save_amount)
        TextView tvSaveAmount;

        public AppPublicSavesViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onBind(int position) {
            // Numbers are turned into text before display. The id goes through String.valueOf, and
            // the members line joins the two counts, so 3 members in and a count of "10" read "3 /
            // 10".
            AssociationModel associationModel = data.get(position);
            tvSaveName.setText(associationModel.getTitle());
            tvSaveNum.setText(String.valueOf(associationModel.getId()));
            tvMembersNumber.setText(String
                    .valueOf(associationModel.getMembersIn())
                    .concat(" / ")
                    .concat(associationModel.getMembersCount()));
            // The amount is the total price string, then a space, then the sar string resource, so
            // "500" becomes "500 " followed by that resource's text.
            tvSaveAmount.setText(associationModel.getTotalPrice().concat(" ").concat(context.getResources().getString(R.string.sar)));

        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps are ignored. getAdapterPosition can return
            // RecyclerView.NO_POSITION while the row is being removed.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
