/*
 * Shows the members of an association as two kinds of row: a member who has a user, and an open
 * place. getItemViewType picks the kind by testing whether getUser() is null, and
 * onCreateViewHolder inflates the matching layout and holder. onBindViewHolder repeats the same
 * test to cast the holder and call its onBind. Both holders read from the shared data list and
 * report taps on their info layout to itemClickListener with the adapter position.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.app.Constant;
import com.quarolix.wadapplication.base.ParentRecyclerAdapter;
import com.quarolix.wadapplication.base.ParentRecyclerViewHolder;
import com.quarolix.wadapplication.data.model.saves.Members;
import com.quarolix.wadapplication.utils.TextUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class JoinToAssociationAdapter extends ParentRecyclerAdapter<Members> {
    /**
     * View-type codes returned by getItemViewType and read back in onCreateViewHolder. Any value
     * other than AVAILABLE_MEMBER falls into the member branch there.
     */
    private static final int MEMBER_IN = 0;
    private static final int AVAILABLE_MEMBER = 1;


    public JoinToAssociationAdapter(Context context, List<Members> data) {
        super(context, data);
    }


    @Override
    public int getItemViewType(int position) {
        if (data.get(position).getUser() != null) {
            return MEMBER_IN;
        } else {
            return AVAILABLE_MEMBER;
        }
    }

    @NonNull
    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == AVAILABLE_MEMBER) {
            view = LayoutInflater.from(context).inflate(R.layout.row_available_place, parent, false);
            return new MemberAvailableViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.row_association_user, parent, false);
            return new MemberInViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ParentRecyclerViewHolder holder, int position) {
        // The cast holds only while this test gives the same answer as getItemViewType for the
        // same position. If a row's user changes without a notify call, the recycled holder no
        // longer fits and the cast throws.
        if (data.get(position).getUser() != null) {
            MemberInViewHolder memberInViewHolder = (MemberInViewHolder) holder;
            memberInViewHolder.onBind(position);
        } else {
            MemberAvailableViewHolder memberAvailableViewHolder = (MemberAvailableViewHolder) holder;
            memberAvailableViewHolder.onBind(position);
        }
    }


    // member viewHolder
    class MemberInViewHolder extends ParentRecyclerViewHolder {
        @BindView(R.id.tv_user_first_letter)
        TextView tvUserFirstLetter;
        @BindView(R.id.img_user_pic)
        CircleImageView imgUserPic;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_paid_in)
        TextView tvPaidIn;
        @BindView(R.id.tv_owner)
        TextView tvOwner;
        @BindView(R.id.tv_user_place)
        TextView tvUserPlace;
        @BindView(R.id.layout_user_info)
        ConstraintLayout layoutUserInfo;

        public MemberInViewHolder(View itemView) {
            super(itemView);
            // This runs after super(itemView), which must already have filled layoutUserInfo, or
            // the call throws a NullPointerException. Only the info layout responds to taps, not
            // the whole row.
            layoutUserInfo.setOnClickListener(this);
        }

        @Override
        public void onBind(int position) {
            Members members = data.get(position);
            tvUserName.setText(members.getUser().getUsername());
            // getUser() is non-null here because this holder is created only for rows whose user
            // is set.
            tvUserFirstLetter.setText(TextUtils.getFirstCharacter(members.getUser().getUsername()));
            tvPaidIn.setText(members.getPaid_at());
            // An image URL that is null or empty takes the else branch.
            if (members.getUser().getImage() != null && !members.getUser().getImage().equals("")) {
                Glide.with(context).asBitmap().apply(new RequestOptions().placeholder(context.getResources().getDrawable(R.drawable.user_placeholder))).load(members.getUser().getImage()).into(imgUserPic);
            } else {
                // Clearing cancels any Glide load still pending for this recycled view. Without
                // it, an earlier member's picture could arrive after the placeholder is set.
                Glide.with(context).clear(imgUserPic);
                imgUserPic.setImageResource(R.drawable.user_placeholder);
            }

            // getPaid() is dereferenced, so each member row needs a non-null paid value. When it
            // equals the FALSE paid status the place text is shown; any other value shows the paid
            // string.
            if (members.getPaid().equals(Constant.PaidStatus.FALSE.getPaidStatus())) {
                tvUserPlace.setText(members.getPlace_string());

            } else {
                tvUserPlace.setText(context.getResources().getString(R.string.paid));
            }
        }

        @Override
        public void onClick(View v) {
            // Reports the adapter position, which can be RecyclerView.NO_POSITION while the row is
            // being removed.
            itemClickListener.onItemClick(v, getAdapterPosition());
        }
    }


    //    available viewHolder
    class MemberAvailableViewHolder extends ParentRecyclerViewHolder {
        @BindView(R.id.tv_available_paid_in)
        TextView tvAvailablePaidIn;
        @BindView(R.id.tv_available_user_place)
        TextView tvAvailableUserPlace;
        @BindView(R.id.layout_available_user_info)
        ConstraintLayout layoutAvailableUserInfo;

        public MemberAvailableViewHolder(View itemView) {
            super(itemView);
            layoutAvailableUserInfo.setOnClickListener(this);
        }

        @Override
        public void onBind(int position) {
            Members members = data.get(position);
            // An open place has no user, so only its paid_at and place strings are shown.
            tvAvailablePaidIn.setText(members.getPaid_at());
            tvAvailableUserPlace.setText(members.getPlace_string());
        }

        @Override
        public void onClick(View v) {
            itemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
