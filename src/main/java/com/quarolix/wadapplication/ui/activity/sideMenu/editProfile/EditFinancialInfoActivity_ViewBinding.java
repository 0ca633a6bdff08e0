/*
 * Connects the financial-info screen's layout to EditFinancialInfoActivity by finding each
 * required view by id, casting it to the field's type and storing it on the activity. Seven of
 * those views also get a click listener that forwards every tap to the activity's single
 * onViewClicked(View), which tells them apart by id. Each clickable view is also kept in a private
 * field here, so unbind can remove its listener later. The order of calls is: build once on the UI
 * thread after the layout is set, then call unbind once. unbind nulls the fourteen activity fields
 * and detaches all seven listeners.
 */
package com.quarolix.wadapplication.ui.activity.sideMenu.editProfile;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.quarolix.wadapplication.R;

public class EditFinancialInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private EditFinancialInfoActivity target;

  /**
   * This and the following View fields hold the clickable views only so unbind can clear their
   * listeners; the activity never reads them.
   */
  private View etBankClickView;

  private View etIdentificationPicClickView;

  private View etPersonalFinancialReportClickView;

  private View imgBackView;

  private View btnContinueView;

  private View imgTextFilesView;

  private View imgInsertPicView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs.
   */
  @UiThread
  public EditFinancialInfoActivity_ViewBinding(EditFinancialInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from the source hierarchy or the view has the wrong
   * type; the quoted description string names the field or method in that error.
   */
  @UiThread
  public EditFinancialInfoActivity_ViewBinding(final EditFinancialInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // et_bank is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.et_bank, "field 'etBank' and method 'onViewClicked'");
    target.etBank = Utils.castView(view, R.id.et_bank, "field 'etBank'", EditText.class);
    etBankClickView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so one burst of
    // taps on a field does not run onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textInputLayoutBank = Utils.findRequiredViewAsType(source, R.id.textInputLayoutBank, "field 'textInputLayoutBank'", TextInputLayout.class);
    target.etMonthlySalary = Utils.findRequiredViewAsType(source, R.id.et_monthly_salary, "field 'etMonthlySalary'", EditText.class);
    target.textInputLayoutMonthlySalary = Utils.findRequiredViewAsType(source, R.id.textInputLayoutMonthlySalary, "field 'textInputLayoutMonthlySalary'", TextInputLayout.class);
    target.etIbanNum = Utils.findRequiredViewAsType(source, R.id.et_iban_num, "field 'etIbanNum'", EditText.class);
    target.textInputLayoutIbanNum = Utils.findRequiredViewAsType(source, R.id.textInputLayoutIbanNum, "field 'textInputLayoutIbanNum'", TextInputLayout.class);
    target.etIdentificationNum = Utils.findRequiredViewAsType(source, R.id.et_identification_num, "field 'etIdentificationNum'", EditText.class);
    target.textInputIdentificationNum = Utils.findRequiredViewAsType(source, R.id.textInputIdentificationNum, "field 'textInputIdentificationNum'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.et_identification_pic, "field 'etIdentificationPic' and method 'onViewClicked'");
    target.etIdentificationPic = Utils.castView(view, R.id.et_identification_pic, "field 'etIdentificationPic'", EditText.class);
    etIdentificationPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textInputIdentificationPic = Utils.findRequiredViewAsType(source, R.id.textInputIdentificationPic, "field 'textInputIdentificationPic'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.et_personal_financial_report, "field 'etPersonalFinancialReport' and method 'onViewClicked'");
    target.etPersonalFinancialReport = Utils.castView(view, R.id.et_personal_financial_report, "field 'etPersonalFinancialReport'", EditText.class);
    etPersonalFinancialReportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textInputPersonalFinancialReport = Utils.findRequiredViewAsType(source, R.id.textInputPersonalFinancialReport, "field 'textInputPersonalFinancialReport'", TextInputLayout.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", ConstraintLayout.class);
    // img_back is bound only for its click, so no activity field is assigned and only the view
    // kept here refers to it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onViewClicked'");
    btnContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_text_files, "method 'onViewClicked'");
    imgTextFilesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_insert_pic, "method 'onViewClicked'");
    imgInsertPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The CallSuper annotation means any override must also call this method so that every reference
   * and listener is still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditFinancialInfoActivity target = this.target;
    // Calling unbind twice fails fast here rather than throwing a NullPointerException on the
    // listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so even if a later step throws, a second call is
    // still rejected.
    this.target = null;

    target.tvTitle = null;
    target.etBank = null;
    target.textInputLayoutBank = null;
    target.etMonthlySalary = null;
    target.textInputLayoutMonthlySalary = null;
    target.etIbanNum = null;
    target.textInputLayoutIbanNum = null;
    target.etIdentificationNum = null;
    target.textInputIdentificationNum = null;
    target.etIdentificationPic = null;
    target.textInputIdentificationPic = null;
    target.etPersonalFinancialReport = null;
    target.textInputPersonalFinancialReport = null;
    target.bottomSheet = null;

    // Setting each listener to null drops the anonymous listener, which holds a reference to the
    // activity through the captured target.
    etBankClickView.setOnClickListener(null);
    etBankClickView = null;
    etIdentificationPicClickView.setOnClickListener(null);
    etIdentificationPicClickView = null;
    etPersonalFinancialReportClickView.setOnClickListener(null);
    etPersonalFinancialReportClickView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
    imgTextFilesView.setOnClickListener(null);
    imgTextFilesView = null;
    imgInsertPicView.setOnClickListener(null);
    imgInsertPicView = null;
  }
}
