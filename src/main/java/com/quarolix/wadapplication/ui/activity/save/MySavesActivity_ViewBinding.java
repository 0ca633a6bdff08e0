/*
 * Binds MySavesActivity's title, tab layout and pager by id and type, and forwards debounced taps
 * on img_back to the no-argument onViewClicked. unbind clears those fields and the listener, and
 * it throws if the binding was already cleared.
 */
package com.quarolix.wadapplication.ui.activity.save;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quarolix.wadapplication.R;

public class MySavesActivity_ViewBinding implements Unbinder {
  private MySavesActivity target;

  private View imgBackView;

  @UiThread
  public MySavesActivity_ViewBinding(MySavesActivity target) {
    // Uses the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySavesActivity_ViewBinding(final MySavesActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Throws with the quoted description if the id is missing or the view is not a TabLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpMySaves = Utils.findRequiredViewAsType(source, R.id.vp_my_saves, "field 'vpMySaves'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped because the handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySavesActivity target = this.target;
    // this.target is nulled before anything is cleared, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tabLayout = null;
    target.vpMySaves = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
