/*
 * Construction needs all eight ids in the layout, or it throws on the first missing one. Each
 * listener passes the tapped view on, so one handler can switch on its id. The three clickable
 * views are kept only so unbind can detach their listeners. unbind is single-use: once target is
 * cleared, another call throws.
 */
package com.quarolix.wadapplication.ui.activity.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolix.wadapplication.R;

/**
 * Fills the view fields of ActivationActivity and sends clicks on three views to its
 * onViewClicked. unbind() reverses both.
 */
public class ActivationActivity_ViewBinding implements Unbinder {
  private ActivationActivity target;

  private View imgBackView;

  private View btnContinueView;

  private View tvResendCodeView;

  @UiThread
  public ActivationActivity_ViewBinding(ActivationActivity target) {
    // Searches the whole window content through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivationActivity_ViewBinding(final ActivationActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.layoutNewPassword = Utils.findRequiredViewAsType(source, R.id.layout_new_password, "field 'layoutNewPassword'", LinearLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    // Debouncing ignores a second tap before the main thread has finished the first, so continue
    // cannot send two requests from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; onViewClicked tells back, continue and resend apart by its id.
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
    view = Utils.findRequiredView(source, R.id.tv_resend_code, "method 'onViewClicked'");
    tvResendCodeView = view;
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
    ActivationActivity target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etCode = null;
    target.layoutNewPassword = null;
    target.etPassword = null;
    target.etConfirmPassword = null;

    // Each listener's anonymous class holds the activity, so it is removed before the view
    // reference is dropped.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
    tvResendCodeView.setOnClickListener(null);
    tvResendCodeView = null;
  }
}
