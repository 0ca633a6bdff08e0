/*
 * Connects the seven views of a MemberInViewHolder to views inside its row, and clears them in
 * unbind. The picture is looked up as a CircleImageView and the rest as TextView or
 * ConstraintLayout. layoutUserInfo must be set here before the holder's constructor adds its click
 * listener to it.
 */
package com.quarolix.wadapplication.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarolix.wadapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class JoinToAssociationAdapter$MemberInViewHolder_ViewBinding implements Unbinder {
  private JoinToAssociationAdapter.MemberInViewHolder target;

  @UiThread
  public JoinToAssociationAdapter$MemberInViewHolder_ViewBinding(
      JoinToAssociationAdapter.MemberInViewHolder target, View source) {
    this.target = target;

    target.tvUserFirstLetter = Utils.findRequiredViewAsType(source, R.id.tv_user_first_letter, "field 'tvUserFirstLetter'", TextView.class);
    // If img_user_pic is not a CircleImageView, the lookup throws instead of returning a view of
    // the wrong type.
    target.imgUserPic = Utils.findRequiredViewAsType(source, R.id.img_user_pic, "field 'imgUserPic'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPaidIn = Utils.findRequiredViewAsType(source, R.id.tv_paid_in, "field 'tvPaidIn'", TextView.class);
    target.tvOwner = Utils.findRequiredViewAsType(source, R.id.tv_owner, "field 'tvOwner'", TextView.class);
    target.tvUserPlace = Utils.findRequiredViewAsType(source, R.id.tv_user_place, "field 'tvUserPlace'", TextView.class);
    target.layoutUserInfo = Utils.findRequiredViewAsType(source, R.id.layout_user_info, "field 'layoutUserInfo'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinToAssociationAdapter.MemberInViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above. The views are then
    // released through the holder kept in the local variable.
    this.target = null;

    target.tvUserFirstLetter = null;
    target.imgUserPic = null;
    target.tvUserName = null;
    target.tvPaidIn = null;
    target.tvOwner = null;
    target.tvUserPlace = null;
    target.layoutUserInfo = null;
  }
}
