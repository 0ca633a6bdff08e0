/*
 * Connects NewSavesActivity to its views: it looks up the title TextView and four clickable views
 * by id, and forwards each click to the activity's onViewClicked. The clickable views are kept in
 * private fields so unbind can remove their listeners later. The binding holds the activity until
 * unbind clears the field and the listeners, and unbind may be called only once.
 */
package com.quarolix.wadapplication.ui.activity.newSaves;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolix.wadapplication.R;

public class NewSavesActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private NewSavesActivity target;

  private View imgBackView;

  private View layoutMakePublicSaveView;

  private View layoutMakePrivateSaveView;

  private View layoutContactUsView;

  @UiThread
  public NewSavesActivity_ViewBinding(NewSavesActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSavesActivity_ViewBinding(final NewSavesActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception carrying the quoted description when the id is absent or is not a
    // TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    // The debouncing listener ignores further taps until the current one has been dispatched, then
    // passes the tapped view on so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_make_public_save, "method 'onViewClicked'");
    layoutMakePublicSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_make_private_save, "method 'onViewClicked'");
    layoutMakePrivateSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_contact_us, "method 'onViewClicked'");
    layoutContactUsView = view;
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
    NewSavesActivity target = this.target;
    // Nulling target before clearing anything makes a second unbind throw here instead of touching
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Listeners are removed so a late tap cannot call into an activity whose bindings are gone.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    layoutMakePublicSaveView.setOnClickListener(null);
    layoutMakePublicSaveView = null;
    layoutMakePrivateSaveView.setOnClickListener(null);
    layoutMakePrivateSaveView = null;
    layoutContactUsView.setOnClickListener(null);
    layoutContactUsView = null;
  }
}
