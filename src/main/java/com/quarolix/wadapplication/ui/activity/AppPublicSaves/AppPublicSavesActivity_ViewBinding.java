/*
 * Connects AppPublicSavesActivity to its layout. tv_title and et_search are assigned to the
 * activity's fields. img_back, img_search and img_dismiss_search each get a debouncing listener
 * that calls onViewClicked with the clicked view. unbind clears both fields and all three
 * listeners, and it throws if called again.
 */
package com.quarolix.wadapplication.ui.activity.AppPublicSaves;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolix.wadapplication.R;

public class AppPublicSavesActivity_ViewBinding implements Unbinder {
  private AppPublicSavesActivity target;

  /**
   * None of these three views has an activity field; they are kept only so unbind can detach their
   * listeners.
   */
  private View imgBackView;

  private View imgSearchView;

  private View imgDismissSearchView;

  @UiThread
  public AppPublicSavesActivity_ViewBinding(AppPublicSavesActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppPublicSavesActivity_ViewBinding(final AppPublicSavesActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    // The description string names the bound method and appears in the exception when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_dismiss_search, "method 'onViewClicked'");
    imgDismissSearchView = view;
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
    AppPublicSavesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etSearch = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    imgDismissSearchView.setOnClickListener(null);
    imgDismissSearchView = null;
  }
}
