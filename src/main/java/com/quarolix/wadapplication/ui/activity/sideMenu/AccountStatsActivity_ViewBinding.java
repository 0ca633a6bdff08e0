/*
 * Binds an AccountStatsActivity to its layout with ButterKnife. The title and the four figure
 * TextViews are looked up into its fields, and img_back gets a debounced listener that calls its
 * no-argument onViewClicked. unbind() reverses both and throws if run a second time.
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
 * Binds the title, the four figures and the back arrow's click to an AccountStatsActivity.
 */
public class AccountStatsActivity_ViewBinding implements Unbinder {
  private AccountStatsActivity target;

  /**
   * Held only so that unbind() can detach the listener.
   */
  private View imgBackView;

  @UiThread
  public AccountStatsActivity_ViewBinding(AccountStatsActivity target) {
    // Searches the whole window, so the layout must be in place first or a required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountStatsActivity_ViewBinding(final AccountStatsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvMonthlyPrice = Utils.findRequiredViewAsType(source, R.id.tv_monthly_price, "field 'tvMonthlyPrice'", TextView.class);
    target.tvOpenSaves = Utils.findRequiredViewAsType(source, R.id.tv_open_saves, "field 'tvOpenSaves'", TextView.class);
    target.tvClosedSaves = Utils.findRequiredViewAsType(source, R.id.tv_closed_saves, "field 'tvClosedSaves'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view argument is not passed on, matching onViewClicked's empty signature.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountStatsActivity target = this.target;
    // A null target means the bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTotalPrice = null;
    target.tvMonthlyPrice = null;
    target.tvOpenSaves = null;
    target.tvClosedSaves = null;

    // Removing the listener drops its captured reference to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
