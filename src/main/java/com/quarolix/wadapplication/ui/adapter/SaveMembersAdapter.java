/*
 * Shows the members of a save in a RecyclerView, drawing entries with a user as member rows and
 * entries without one as open places. getItemViewType and onBindViewHolder share the user-null
 * test, so each cast in onBindViewHolder matches the holder created for that view type. Rows here
 * are display-only: no click listener is attached, and no deletable flag is written back to the
 * entries.
 */
package com.quarolix.wadapplication.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class SaveMembersAdapter extends ParentRecyclerAdapter<Members> {
    /**
     * View type codes shared by getItemViewType and onCreateViewHolder.
     */
    private static final int AVAILABLE_MEMBER = 1;
    private static final int MEMBER_IN = 0;

    public SaveMembersAdapter(Context context, List<Members> data) {
        super(context, data);
    }

    @NonNull
    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            // default falls through to MEMBER_IN, so an unexpected view type still inflates a
            // member row.
            default:
            case MEMBER_IN:
                view = LayoutInflater.from(context).inflate(R.layout.row_association_user, parent, false);
                return new SaveMembersAdapter.MemberInViewHolder(view);
            case AVAILABLE_MEMBER:
                view = LayoutInflater.from(context).inflate(R.layout.row_available_place, parent, false);
                return new SaveMembersAdapter.MemberAvailableViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ParentRecyclerViewHolder holder, int position) {
        // This must use the same test as getItemViewType. Otherwise the cast meets a holder of the
        // other type and throws.
        if (data.get(position).getUser() != null)
            ((SaveMembersAdapter.MemberInViewHolder) holder).onBind(position);
        else
            ((SaveMembersAdapter.MemberAvailableViewHolder) holder).onBind(position);
    }

    @Override
    public int getItemViewType(int position) {
        if (data.get(position).getUser() != null) {
            return MEMBER_IN;
        } else
            return AVAILABLE_MEMBER;
    }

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
        @BindView(R.id.img_transfer)
        ImageView imgTransferSuccess;


        public MemberInViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void onBind(int position) {
            Members members = data.get(position);
            tvUserName.setText(members.getUser().getUsername());
            // The initial is taken from the same username shown as the name.
            tvUserFirstLetter.setText(TextUtils.getFirstCharacter(members.getUser().getUsername()));
            tvPaidIn.setText(members.getPaid_at());
            // A null or empty image URL takes the else branch. That branch cancels any Glide load
            // still headed for this recycled view before it sets the placeholder.
            if (members.getUser().getImage() != null && !members.getUser().getImage().equals("")) {
                Glide.with(context).asBitmap()
                        .apply(new RequestOptions().placeholder(context.getResources().getDrawable(R.drawable.user_placeholder)))
                        .load(members.getUser().getImage())
                        .into(imgUserPic);

            } else {
                Glide.with(context).clear(imgUserPic);
                imgUserPic.setImageResource(R.drawable.user_placeholder);
            }
            // Any paid value other than the FALSE status counts as paid. A null getPaid would
            // throw here.
            if (members.getPaid().equals(Constant.PaidStatus.FALSE.getPaidStatus())) {
                imgTransferSuccess.setVisibility(View.GONE);
                // Unpaid rows hide the transfer icon with its alpha reset to 1. Paid rows show it
                // dimmed to 0.3 and show the paid string instead of the place.
                imgTransferSuccess.setAlpha(1f);
                tvUserPlace.setText(members.getPlace_string());
            } else {
                imgTransferSuccess.setVisibility(View.VISIBLE);
                imgTransferSuccess.setAlpha(0.3f);
                tvUserPlace.setText(context.getResources().getString(R.string.paid));
            }
            // The current user's row, matched by API token, gets the background colour. Other rows
            // clear it, since a recycled view may still have it.
            if (members.getUser().getApiToken().equals(mSharedPrefManager.getUserData().getApiToken())) {
                layoutUserInfo.setBackgroundColor(context.getResources().getColor(R.color.colorBackground));
            } else {
                layoutUserInfo.setBackground(null);
            }
            // Transferred members show the icon even when unpaid, overriding the GONE above. The
            // alpha keeps the value the paid check chose.
            if (members.isTransferred()) {
                imgTransferSuccess.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onClick(View view) {

        }
    }

    class MemberAvailableViewHolder extends ParentRecyclerViewHolder {

        @BindView(R.id.tv_available_paid_in)
        TextView tvAvailablePaidIn;
        @BindView(R.id.tv_available_user_place)
        TextView tvAvailableUserPlace;

        public MemberAvailableViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            Members members = data.get(position);
            tvAvailablePaidIn.setText(members.getPaid_at());
            // Open places show only the paid date and the place text.
            tvAvailableUserPlace.setText(members.getPlace_string());
        }

        @Override
        public void onClick(View view) {

        }
    }
}
