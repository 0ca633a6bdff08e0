/*
 * Binds TermsAndConditionsFragment's title and terms text views and routes the accept button and
 * back icon to their click methods through debounced listeners. unbind nulls both text fields and
 * detaches both listeners, and it throws if the bindings were already cleared.
 */
package com.quarolix.wadapplication.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolix.wadapplication.R;

public class TermsAndConditionsFragment_ViewBinding implements Unbinder {
  private TermsAndConditionsFragment target;

  private View btnAcceptView;

  private View imgBackView;

  @UiThread
  public TermsAndConditionsFragment_ViewBinding(TermsAndConditionsFragment target, View source) {
    this.target = target;

    // One local view variable is reused for each clickable view, while the per-view fields keep
    // each one so unbind can detach it.
    View view;
    // Each required lookup throws if the id is missing from source or the view has the wrong type,
    // and names the field or method in its message.
    target.tvConditions = Utils.findRequiredViewAsType(source, R.id.tv_conditions, "field 'tvConditions'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_accept, "method 'onBtnAcceptClicked'");
    btnAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnAcceptClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onImgBackClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsAndConditionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConditions = null;
    target.tvTitle = null;

    btnAcceptView.setOnClickListener(null);
    btnAcceptView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
