/*
 * Binds EditPasswordDialog's two password fields and its submit button. The constructor fills the
 * fields and routes debounced clicks to onViewClicked, and unbind clears the fields and the
 * listener, throwing if called a second time.
 */
package com.quarolix.wadapplication.ui.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolix.wadapplication.R;

public class EditPasswordDialog_ViewBinding implements Unbinder {
  private EditPasswordDialog target;

  private View btnLoginView;

  @UiThread
  public EditPasswordDialog_ViewBinding(EditPasswordDialog target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    // The view is kept in a field because unbind needs it to remove the listener; a missing id
    // throws during construction.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLoginView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPasswordDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.etNewPassword = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
