/*
 * Looks up tvTitle and tvAbout into an AboutAppActivity and routes taps on img_back through a
 * debounced listener to its no-argument onViewClicked. unbind() clears the fields, detaches the
 * listener and may run only once.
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

/**
 * Binds the title, the about text and the back arrow's click to an AboutAppActivity.
 */
public class AboutAppActivity_ViewBinding implements Unbinder {
  private AboutAppActivity target;

  /**
   * Kept only so that unbind() can remove the back arrow's listener.
   */
  private View imgBackView;

  @UiThread
  public AboutAppActivity_ViewBinding(AboutAppActivity target) {
    // The whole window is searched, so the layout must already be set or a required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutAppActivity_ViewBinding(final AboutAppActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped because this onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutAppActivity target = this.target;
    // Fails on a second unbind() rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAbout = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
