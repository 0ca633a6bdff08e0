/*
 * Connects AppPublicSaveDetailsActivity to its layout. The constructor looks up each view by id
 * and assigns it to the matching activity field. It also routes clicks on btn_join and img_back to
 * the single onViewClicked method. unbind undoes this once, clearing the fields and both click
 * listeners.
 */
package com.quarolix.wadapplication.ui.activity.AppPublicSaves;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolix.wadapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AppPublicSaveDetailsActivity_ViewBinding implements Unbinder {
  private AppPublicSaveDetailsActivity target;

  private View btnJoinView;

  /**
   * img_back has no activity field; this reference exists only so unbind can remove its listener.
   */
  private View imgBackView;

  @UiThread
  public AppPublicSaveDetailsActivity_ViewBinding(AppPublicSaveDetailsActivity target) {
    // With no view given, the lookups search the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppPublicSaveDetailsActivity_ViewBinding(final AppPublicSaveDetailsActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the id is missing or the view
    // has another type, so the layout must contain all these ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSaveName = Utils.findRequiredViewAsType(source, R.id.tv_save_name, "field 'tvSaveName'", TextView.class);
    target.tvSaveType = Utils.findRequiredViewAsType(source, R.id.tv_save_type, "field 'tvSaveType'", TextView.class);
    target.tvSaveDescription = Utils.findRequiredViewAsType(source, R.id.tv_save_description, "field 'tvSaveDescription'", TextView.class);
    target.tvSaveOwnerFirstLetter = Utils.findRequiredViewAsType(source, R.id.tv_save_owner_first_letter, "field 'tvSaveOwnerFirstLetter'", TextView.class);
    target.imgSaveOwnerPic = Utils.findRequiredViewAsType(source, R.id.img_save_owner_pic, "field 'imgSaveOwnerPic'", CircleImageView.class);
    target.tvSaveOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_save_owner_name, "field 'tvSaveOwnerName'", TextView.class);
    target.tvSaveAmount = Utils.findRequiredViewAsType(source, R.id.tv_save_amount, "field 'tvSaveAmount'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvMembersNumber = Utils.findRequiredViewAsType(source, R.id.tv_members_number, "field 'tvMembersNumber'", TextView.class);
    target.tvMonthlyPaid = Utils.findRequiredViewAsType(source, R.id.tv_monthly_paid, "field 'tvMonthlyPaid'", TextView.class);
    View view;
    // btn_join is both a field and a click target, so it is found once as a plain View, cast for
    // the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.btn_join, "field 'btnJoin' and method 'onViewClicked'");
    target.btnJoin = Utils.castView(view, R.id.btn_join, "field 'btnJoin'", Button.class);
    btnJoinView = view;
    // The listener passes the clicked view, so onViewClicked can tell the two buttons apart by id;
    // the debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppPublicSaveDetailsActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSaveName = null;
    target.tvSaveType = null;
    target.tvSaveDescription = null;
    target.tvSaveOwnerFirstLetter = null;
    target.imgSaveOwnerPic = null;
    target.tvSaveOwnerName = null;
    target.tvSaveAmount = null;
    target.tvStartDate = null;
    target.tvMembersNumber = null;
    target.tvMonthlyPaid = null;
    target.btnJoin = null;

    // Detaching the listeners means the views no longer reach the activity through these anonymous
    // classes.
    btnJoinView.setOnClickListener(null);
    btnJoinView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
