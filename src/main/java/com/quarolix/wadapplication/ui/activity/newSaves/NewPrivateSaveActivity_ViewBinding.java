/*
 * Binds NewPrivateSaveActivity's annotated fields to views found by id under a root view, and
 * sends clicks on four of them to onViewClicked. The constructor does every lookup up front, using
 * the required variants, which fail with a message naming the field when an id is missing. unbind
 * reverses this by nulling the fields and detaching the listeners, and it can run only once.
 */
package com.quarolix.wadapplication.ui.activity.newSaves;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolix.wadapplication.R;

public class NewPrivateSaveActivity_ViewBinding implements Unbinder {
  private NewPrivateSaveActivity target;

  /**
   * Kept only so unbind can detach the click listeners from these views.
   */
  private View etRelationView;

  private View etStartDateView;
  private View imgBackView;
  private View btnCreateSaveView;

  @UiThread
  public NewPrivateSaveActivity_ViewBinding(NewPrivateSaveActivity target) {
    // Uses the window's decor view as the search root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPrivateSaveActivity_ViewBinding(final NewPrivateSaveActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSaveName = Utils.findRequiredViewAsType(source, R.id.et_save_name, "field 'etSaveName'", EditText.class);
    target.etSaveDesc = Utils.findRequiredViewAsType(source, R.id.et_save_desc, "field 'etSaveDesc'", EditText.class);
    // et_relation is both a bound field and a click source, so it is found once and then cast to
    // EditText.
    view = Utils.findRequiredView(source, R.id.et_relation, "field 'etRelation' and method 'onViewClicked'");
    target.etRelation = Utils.castView(view, R.id.et_relation, "field 'etRelation'", EditText.class);
    etRelationView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_start_date, "field 'etStartDate' and method 'onViewClicked'");
    target.etStartDate = Utils.castView(view, R.id.et_start_date, "field 'etStartDate'", EditText.class);
    etStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTargetAmount = Utils.findRequiredViewAsType(source, R.id.et_target_amount, "field 'etTargetAmount'", EditText.class);
    target.etMembers = Utils.findRequiredViewAsType(source, R.id.et_members, "field 'etMembers'", EditText.class);
    target.tvMonthlyPaid = Utils.findRequiredViewAsType(source, R.id.tv_monthly_paid, "field 'tvMonthlyPaid'", TextView.class);
    // img_back and btn_create_save are bound for clicks only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_save, "method 'onViewClicked'");
    btnCreateSaveView = view;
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
    NewPrivateSaveActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etSaveName = null;
    target.etSaveDesc = null;
    target.etRelation = null;
    target.etStartDate = null;
    target.etTargetAmount = null;
    target.etMembers = null;
    target.tvMonthlyPaid = null;

    // Removing the listeners releases the activity that each listener captured.
    etRelationView.setOnClickListener(null);
    etRelationView = null;
    etStartDateView.setOnClickListener(null);
    etStartDateView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnCreateSaveView.setOnClickListener(null);
    btnCreateSaveView = null;
  }
}
