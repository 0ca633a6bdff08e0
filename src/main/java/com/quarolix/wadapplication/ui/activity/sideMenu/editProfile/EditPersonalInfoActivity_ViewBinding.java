/*
 * Connects the personal-info screen's layout to EditPersonalInfoActivity by finding each required
 * view by id, casting it and storing it on the activity. Five views also get a debouncing click
 * listener that forwards every tap to the activity's onViewClicked(View), which tells them apart
 * by id. The clickable views are kept in private fields here, so unbind can detach their
 * listeners. The binding must be created once on the UI thread after the layout is set, and unbind
 * must be called at most once. A second call throws IllegalStateException.
 */
package com.quarolix.wadapplication.ui.activity.sideMenu.editProfile;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.quarolix.wadapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditPersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in; unbind nulls it, and that null marks the binding as already
   * released.
   */
  private EditPersonalInfoActivity target;

  private View etBirthDateClickView;

  private View imgBackView;

  private View profilePicLayoutView;

  private View btnContinueView;

  private View tvEditPasswordView;

  /**
   * Searches from the window's decor view, so setContentView must already have run.
   */
  @UiThread
  public EditPersonalInfoActivity_ViewBinding(EditPersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent or the view's type does not match, and the
   * error names the quoted field or method.
   */
  @UiThread
  public EditPersonalInfoActivity_ViewBinding(final EditPersonalInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgProfilePic = Utils.findRequiredViewAsType(source, R.id.img_profile_pic, "field 'imgProfilePic'", CircleImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.textInputLayoutName = Utils.findRequiredViewAsType(source, R.id.textInputLayoutName, "field 'textInputLayoutName'", TextInputLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.textInputLayoutPhone = Utils.findRequiredViewAsType(source, R.id.textInputLayoutPhone, "field 'textInputLayoutPhone'", TextInputLayout.class);
    // The birth-date field opens the date picker when tapped, so it is found once as a View and
    // then used both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.et_birth_date, "field 'etBirthDate' and method 'onViewClicked'");
    target.etBirthDate = Utils.castView(view, R.id.et_birth_date, "field 'etBirthDate'", EditText.class);
    etBirthDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textInputLayoutBirthDate = Utils.findRequiredViewAsType(source, R.id.textInputLayoutBirthDate, "field 'textInputLayoutBirthDate'", TextInputLayout.class);
    // These click-only views (back, picture area, continue, edit password) have no activity field,
    // so the only reference to them is kept here.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_pic_layout, "method 'onViewClicked'");
    profilePicLayoutView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_edit_password, "method 'onViewClicked'");
    tvEditPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Overrides must call this method too, so that the eight fields and five listeners are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditPersonalInfoActivity target = this.target;
    // Rejects a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgProfilePic = null;
    target.etName = null;
    target.textInputLayoutName = null;
    target.etPhone = null;
    target.textInputLayoutPhone = null;
    target.etBirthDate = null;
    target.textInputLayoutBirthDate = null;

    // Removing each listener drops the anonymous listener that refers to the activity through the
    // captured target.
    etBirthDateClickView.setOnClickListener(null);
    etBirthDateClickView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    profilePicLayoutView.setOnClickListener(null);
    profilePicLayoutView = null;
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
    tvEditPasswordView.setOnClickListener(null);
    tvEditPasswordView = null;
  }
}
