/*
 * Connects MainActivity to its layout. The constructor looks up two text views and nine clickable
 * views by id and sends every click to onViewClicked with the clicked view, so that the activity's
 * switch can tell them apart. Each clickable view is kept in a field so that unbind can detach its
 * listener and drop the reference; unbind may run only once.
 */
package com.quarolix.wadapplication.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolix.wadapplication.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, and its null value marks the bindings as already cleared.
   */
  private MainActivity target;

  /**
   * Each view field keeps one clicked view so that unbind can reach it again; the field names
   * carry no meaning beyond that.
   */
  private View view7f0900b6;

  private View view7f0900f1;

  private View view7f090102;

  private View view7f0900f4;

  private View view7f0900e8;

  private View view7f0900de;

  private View view7f09003e;

  private View view7f090037;

  private View view7f0900e3;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the activity window's decor view as the root, so the lookup covers the whole content
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not a TextView, and the text names the field in the
    // error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNotificationCount = Utils.findRequiredViewAsType(source, R.id.tvNotificationCount, "field 'tvNotificationCount'", TextView.class);
    // The description text names the handler in the error raised when the layout lacks this view.
    view = Utils.findRequiredView(source, R.id.img_menu, "method 'onViewClicked'");
    view7f0900b6 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a rapid double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on because the activity switches on its id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_saving, "method 'onViewClicked'");
    view7f0900f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_savings, "method 'onViewClicked'");
    view7f090102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_notifications, "method 'onViewClicked'");
    view7f0900f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_hlep, "method 'onViewClicked'");
    view7f0900e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_about_app, "method 'onViewClicked'");
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_app, "method 'onViewClicked'");
    view7f09003e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Logout goes through the same handler and debounce, so a double tap does not send two logout
    // requests.
    view = Utils.findRequiredView(source, R.id.btn_log_out, "method 'onViewClicked'");
    view7f090037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_create_save, "method 'onViewClicked'");
    view7f0900e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call fails here instead of meeting fields that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this instance counts as unbound even if a later step throws.
    this.target = null;

    target.tvTitle = null;
    target.tvNotificationCount = null;

    // Removing each listener ends the link from the view to the anonymous listener, which holds
    // the activity.
    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;
    view7f0900f1.setOnClickListener(null);
    view7f0900f1 = null;
    view7f090102.setOnClickListener(null);
    view7f090102 = null;
    view7f0900f4.setOnClickListener(null);
    view7f0900f4 = null;
    view7f0900e8.setOnClickListener(null);
    view7f0900e8 = null;
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
    view7f09003e.setOnClickListener(null);
    view7f09003e = null;
    view7f090037.setOnClickListener(null);
    view7f090037 = null;
    view7f0900e3.setOnClickListener(null);
    view7f0900e3 = null;
  }
}
