/*
 * Fills the eight view fields of a SaveMembersAdapter member row holder by looking each one up by
 * id under the source view, and unbind nulls them again. onBind writes to all of them except
 * tvOwner. So each id must exist in the inflated row layout with the matching view type, or
 * construction fails.
 */
package com.quarolix.wadapplication.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarolix.wadapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SaveMembersAdapter$MemberInViewHolder_ViewBinding implements Unbinder {
  private SaveMembersAdapter.MemberInViewHolder target;

  @UiThread
  public SaveMembersAdapter$MemberInViewHolder_ViewBinding(SaveMembersAdapter.MemberInViewHolder target,
      View source) {
    this.target = target;

    target.tvUserFirstLetter = Utils.findRequiredViewAsType(source, R.id.tv_user_first_letter, "field 'tvUserFirstLetter'", TextView.class);
    target.imgUserPic = Utils.findRequiredViewAsType(source, R.id.img_user_pic, "field 'imgUserPic'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPaidIn = Utils.findRequiredViewAsType(source, R.id.tv_paid_in, "field 'tvPaidIn'", TextView.class);
    target.tvOwner = Utils.findRequiredViewAsType(source, R.id.tv_owner, "field 'tvOwner'", TextView.class);
    target.tvUserPlace = Utils.findRequiredViewAsType(source, R.id.tv_user_place, "field 'tvUserPlace'", TextView.class);
    target.layoutUserInfo = Utils.findRequiredViewAsType(source, R.id.layout_user_info, "field 'layoutUserInfo'", ConstraintLayout.class);
    // The field imgTransferSuccess is filled from the id img_transfer. The names differ.
    target.imgTransferSuccess = Utils.findRequiredViewAsType(source, R.id.img_transfer, "field 'imgTransferSuccess'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveMembersAdapter.MemberInViewHolder target = this.target;
    // unbind is single-use. target is dropped first, and the holder's fields are nulled after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserFirstLetter = null;
    target.imgUserPic = null;
    target.tvUserName = null;
    target.tvPaidIn = null;
    target.tvOwner = null;
    target.tvUserPlace = null;
    target.layoutUserInfo = null;
    target.imgTransferSuccess = null;
  }
}
