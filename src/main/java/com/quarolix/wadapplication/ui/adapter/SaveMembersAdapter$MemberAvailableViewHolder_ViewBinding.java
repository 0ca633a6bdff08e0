/*
 * Looks up the two text views of a SaveMembersAdapter available-place row holder by id under the
 * source view and stores them in the holder. unbind sets them back to null and can run only once.
 */
package com.quarolix.wadapplication.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarolix.wadapplication.R;

public class SaveMembersAdapter$MemberAvailableViewHolder_ViewBinding implements Unbinder {
  private SaveMembersAdapter.MemberAvailableViewHolder target;

  @UiThread
  public SaveMembersAdapter$MemberAvailableViewHolder_ViewBinding(
      SaveMembersAdapter.MemberAvailableViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView. The quoted
    // name appears in that error.
    target.tvAvailablePaidIn = Utils.findRequiredViewAsType(source, R.id.tv_available_paid_in, "field 'tvAvailablePaidIn'", TextView.class);
    target.tvAvailableUserPlace = Utils.findRequiredViewAsType(source, R.id.tv_available_user_place, "field 'tvAvailableUserPlace'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveMembersAdapter.MemberAvailableViewHolder target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAvailablePaidIn = null;
    target.tvAvailableUserPlace = null;
  }
}
