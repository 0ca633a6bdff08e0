/*
 * Binds ProfileActivity's ten text and image views to its fields. Taps on the back icon, the two
 * edit links and the financial report row go to onViewClicked along with the tapped view. The four
 * clickable views are kept in fields so unbind can remove their listeners, and unbind also clears
 * every bound field and the target.
 */
package com.quarolix.wadapplication.ui.activity.sideMenu;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolix.wadapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private ProfileActivity target;

  /**
   * Kept only so unbind can detach the listener, and the same holds for the next three fields.
   */
  private View imgBackView;

  private View tvEditPersonalInfoView;

  private View tvEditFinancialInfoView;

  private View tvUserFinancialReportView;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // With no source view, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the given type; the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUserFirstLetter = Utils.findRequiredViewAsType(source, R.id.tv_user_first_letter, "field 'tvUserFirstLetter'", TextView.class);
    target.imgProfilePic = Utils.findRequiredViewAsType(source, R.id.img_profile_pic, "field 'imgProfilePic'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvUserDateOfBirth = Utils.findRequiredViewAsType(source, R.id.tv_user_date_of_birth, "field 'tvUserDateOfBirth'", TextView.class);
    target.tvUserBank = Utils.findRequiredViewAsType(source, R.id.tv_user_bank, "field 'tvUserBank'", TextView.class);
    target.tvUserSalary = Utils.findRequiredViewAsType(source, R.id.tv_user_salary, "field 'tvUserSalary'", TextView.class);
    target.tvUserIban = Utils.findRequiredViewAsType(source, R.id.tv_user_iban, "field 'tvUserIban'", TextView.class);
    target.tvUserIdentification = Utils.findRequiredViewAsType(source, R.id.tv_user_identification, "field 'tvUserIdentification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    // DebouncingOnClickListener drops clicks that come right after a previous one, so a quick
    // double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on because onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    // The other three clickable views get the same kind of listener and the same target method.
    view = Utils.findRequiredView(source, R.id.tv_edit_personal_info, "method 'onViewClicked'");
    tvEditPersonalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_financial_info, "method 'onViewClicked'");
    tvEditFinancialInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_financial_report, "method 'onViewClicked'");
    tvUserFinancialReportView = view;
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
    ProfileActivity target = this.target;
    // Calling unbind twice throws here instead of failing later on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released along with the activity's layout.
    target.tvTitle = null;
    target.tvUserFirstLetter = null;
    target.imgProfilePic = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvUserDateOfBirth = null;
    target.tvUserBank = null;
    target.tvUserSalary = null;
    target.tvUserIban = null;
    target.tvUserIdentification = null;

    // Each listener is removed before the reference is dropped, so the view no longer holds this
    // binding's callback.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvEditPersonalInfoView.setOnClickListener(null);
    tvEditPersonalInfoView = null;
    tvEditFinancialInfoView.setOnClickListener(null);
    tvEditFinancialInfoView = null;
    tvUserFinancialReportView.setOnClickListener(null);
    tvUserFinancialReportView = null;
  }
}
