/*
 * Connects an AuthActivity to its layout with ButterKnife. The constructor looks up six input
 * views into the activity's fields and gives four views a debounced listener that forwards to
 * onViewClicked. The four click views are kept in fields only so that unbind() can detach their
 * listeners later. Call unbind() at most once, after the constructor has run; a second call
 * throws.
 */
package com.quarolix.wadapplication.ui.activity.auth;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolix.wadapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fills the view fields of AuthActivity and sends clicks on four views to its onViewClicked.
 * unbind() reverses both.
 */
public class AuthActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first by unbind(); null means the bindings are already
   * gone.
   */
  private AuthActivity target;

  private View profilePicLayoutView;

  private View etBirthDateClickView;

  private View btnRegisterView;

  private View tvLoginView;

  @UiThread
  public AuthActivity_ViewBinding(AuthActivity target) {
    // With no explicit root, the whole window's decor view is searched, so the activity's content
    // view must be set before this runs or a required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    this.target = target;

    View view;
    target.imgProfilePic = Utils.findRequiredViewAsType(source, R.id.img_profile_pic, "field 'imgProfilePic'", CircleImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // et_birth_date is both a field and a click target, so it is looked up once and then cast
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.et_birth_date, "field 'etBirthDate' and method 'onViewClicked'");
    target.etBirthDate = Utils.castView(view, R.id.et_birth_date, "field 'etBirthDate'", EditText.class);
    etBirthDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures target and passes on the tapped view, so onViewClicked can tell
        // the four targets apart by id.
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.profile_pic_layout, "method 'onViewClicked'");
    profilePicLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginView = view;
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
    AuthActivity target = this.target;
    // A second unbind() fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProfilePic = null;
    target.etName = null;
    target.etPhone = null;
    target.etBirthDate = null;
    target.etPassword = null;
    target.etConfirmPassword = null;

    // Clearing the listeners matters as much as clearing the fields, because each listener holds
    // the activity and a view that outlives it would otherwise keep it in memory.
    profilePicLayoutView.setOnClickListener(null);
    profilePicLayoutView = null;
    etBirthDateClickView.setOnClickListener(null);
    etBirthDateClickView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
