/*
 * Connects the four TextView fields of an AppPublicSavesViewHolder to views inside its row, and
 * releases them again in unbind. The constructor looks each view up by id in source and stores it
 * on target.
 */
package com.quarolix.wadapplication.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarolix.wadapplication.R;

public class AppPublicSavesAdapter$AppPublicSavesViewHolder_ViewBinding implements Unbinder {
  private AppPublicSavesAdapter.AppPublicSavesViewHolder target;

  @UiThread
  public AppPublicSavesAdapter$AppPublicSavesViewHolder_ViewBinding(
      AppPublicSavesAdapter.AppPublicSavesViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or the view is not a TextView; the
    // quoted field name goes into that error message.
    target.tvSaveName = Utils.findRequiredViewAsType(source, R.id.tv_save_name, "field 'tvSaveName'", TextView.class);
    target.tvSaveNum = Utils.findRequiredViewAsType(source, R.id.save_num, "field 'tvSaveNum'", TextView.class);
    target.tvMembersNumber = Utils.findRequiredViewAsType(source, R.id.tv_members_number, "field 'tvMembersNumber'", TextView.class);
    target.tvSaveAmount = Utils.findRequiredViewAsType(source, R.id.tv_save_amount, "field 'tvSaveAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppPublicSavesAdapter.AppPublicSavesViewHolder target = this.target;
    // target is set to null on the first unbind, so a second call fails this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSaveName = null;
    target.tvSaveNum = null;
    target.tvMembersNumber = null;
    target.tvSaveAmount = null;
  }
}
