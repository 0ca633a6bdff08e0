/*
 * Wires the continue button's click to the activity's onViewClicked and keeps the view, so that
 * unbind can remove the listener; no fields are bound, and a second unbind throws.
 */
package com.quarolix.wadapplication.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolix.wadapplication.R;

public class SuccessfullyJoinedActivity_ViewBinding implements Unbinder {
  private SuccessfullyJoinedActivity target;

  private View view7f090030;

  @UiThread
  public SuccessfullyJoinedActivity_ViewBinding(SuccessfullyJoinedActivity target) {
    // The decor view is used as the lookup root, covering the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessfullyJoinedActivity_ViewBinding(final SuccessfullyJoinedActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws with the handler name in the message if the layout has no btn_continue.
    view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onViewClicked'");
    view7f090030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is not passed on, because the handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessfullyJoinedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f090030.setOnClickListener(null);
    view7f090030 = null;
  }
}
