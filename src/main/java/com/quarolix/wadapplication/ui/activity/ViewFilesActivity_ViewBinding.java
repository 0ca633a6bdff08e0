/*
 * Binds the web view and title into ViewFilesActivity and sends taps on the back icon to
 * onViewClicked. unbind, allowed only once, clears those fields and removes the listener so that
 * the views no longer reference the activity.
 */
package com.quarolix.wadapplication.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolix.wadapplication.R;

public class ViewFilesActivity_ViewBinding implements Unbinder {
  private ViewFilesActivity target;

  private View view7f0900a2;

  @UiThread
  public ViewFilesActivity_ViewBinding(ViewFilesActivity target) {
    // The decor view is used as the root, so ids are found anywhere in the content tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewFilesActivity_ViewBinding(final ViewFilesActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the id is missing or the view has the wrong type.
    target.wvReport = Utils.findRequiredViewAsType(source, R.id.wv_report, "field 'wvReport'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view7f0900a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is ignored, because the handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewFilesActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvReport = null;
    target.tvTitle = null;

    view7f0900a2.setOnClickListener(null);
    view7f0900a2 = null;
  }
}
