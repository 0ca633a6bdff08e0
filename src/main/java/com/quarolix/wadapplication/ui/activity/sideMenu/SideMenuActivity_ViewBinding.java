/*
 * Connects SideMenuActivity's fields and click handler to its layout. The constructor looks up
 * three views into the activity's fields and wires ten buttons so that every click goes to
 * onViewClicked, which tells them apart by view id. The clicked views are kept here only so unbind
 * can detach their listeners. unbind may run once; afterwards the activity's bound fields are
 * null.
 */
package com.quarolix.wadapplication.ui.activity.sideMenu;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolix.wadapplication.R;

public class SideMenuActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private SideMenuActivity target;

  /**
   * Each of these view fields holds one clickable view from binding until unbind, so its listener
   * can be removed later.
   */
  private View imgBackView;

  private View btnProfileView;

  private View btnNotificationView;

  private View btnFinancialView;

  private View btnAboutAppView;

  private View btnContactUsView;

  private View btnFaqView;

  private View btnShareAppView;

  private View btnLogOutView;

  private View btnSwitchLanguageView;

  @UiThread
  public SideMenuActivity_ViewBinding(SideMenuActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SideMenuActivity_ViewBinding(final SideMenuActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type. A layout change therefore fails at binding time instead of leaving a null to surface
    // later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNotificationCount = Utils.findRequiredViewAsType(source, R.id.tvNotificationCount, "field 'tvNotificationCount'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    // The debouncing listener drops further clicks on any such listener until the main thread's
    // next pass, so a fast double tap starts only one screen or one logout request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners pass the clicked view to the same method, and its switch on view id
        // picks the action.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_profile, "method 'onViewClicked'");
    btnProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_notification, "method 'onViewClicked'");
    btnNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_financial, "method 'onViewClicked'");
    btnFinancialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_about_app, "method 'onViewClicked'");
    btnAboutAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contact_us, "method 'onViewClicked'");
    btnContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_faq, "method 'onViewClicked'");
    btnFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_app, "method 'onViewClicked'");
    btnShareAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_log_out, "method 'onViewClicked'");
    btnLogOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch_language, "method 'onViewClicked'");
    btnSwitchLanguageView = view;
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
    SideMenuActivity target = this.target;
    // Clearing target first makes a repeated call throw here instead of failing on views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields and the stored views drops the references between this
    // binding, the views and the activity.
    target.tvTitle = null;
    target.tvNotificationCount = null;
    target.scrollView = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnProfileView.setOnClickListener(null);
    btnProfileView = null;
    btnNotificationView.setOnClickListener(null);
    btnNotificationView = null;
    btnFinancialView.setOnClickListener(null);
    btnFinancialView = null;
    btnAboutAppView.setOnClickListener(null);
    btnAboutAppView = null;
    btnContactUsView.setOnClickListener(null);
    btnContactUsView = null;
    btnFaqView.setOnClickListener(null);
    btnFaqView = null;
    btnShareAppView.setOnClickListener(null);
    btnShareAppView = null;
    btnLogOutView.setOnClickListener(null);
    btnLogOutView = null;
    btnSwitchLanguageView.setOnClickListener(null);
    btnSwitchLanguageView = null;
  }
}
