/*
 * Connects the two TextViews and the ConstraintLayout of a MemberAvailableViewHolder to views in
 * its row, and clears them again in unbind. The holder's constructor adds its click listener to
 * layoutAvailableUserInfo, so that field must already be filled by this lookup when that code
 * runs.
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

public class JoinToAssociationAdapter$MemberAvailableViewHolder_ViewBinding implements Unbinder {
  private JoinToAssociationAdapter.MemberAvailableViewHolder target;

  @UiThread
  public JoinToAssociationAdapter$MemberAvailableViewHolder_ViewBinding(
      JoinToAssociationAdapter.MemberAvailableViewHolder target, View source) {
    this.target = target;

    target.tvAvailablePaidIn = Utils.findRequiredViewAsType(source, R.id.tv_available_paid_in, "field 'tvAvailablePaidIn'", TextView.class);
    target.tvAvailableUserPlace = Utils.findRequiredViewAsType(source, R.id.tv_available_user_place, "field 'tvAvailableUserPlace'", TextView.class);
    // Throws if the row has no view with this id or the view is not a ConstraintLayout.
    target.layoutAvailableUserInfo = Utils.findRequiredViewAsType(source, R.id.layout_available_user_info, "field 'layoutAvailableUserInfo'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinToAssociationAdapter.MemberAvailableViewHolder target = this.target;
    // target becomes null on the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAvailablePaidIn = null;
    target.tvAvailableUserPlace = null;
    target.layoutAvailableUserInfo = null;
  }
}
