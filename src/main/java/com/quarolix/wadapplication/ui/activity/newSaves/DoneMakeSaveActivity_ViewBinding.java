/*
 * Wires DoneMakeSaveActivity's my-saves button to its onViewClicked handler and undoes that wiring
 * on unbind. The constructor needs the layout already set, since the required-view lookup throws
 * when the button is not in the view tree.
 */
package com.quarolix.wadapplication.ui.activity.newSaves;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolix.wadapplication.R;

public class DoneMakeSaveActivity_ViewBinding implements Unbinder {
  private DoneMakeSaveActivity target;

  private View btnMySavesView;

  @UiThread
  public DoneMakeSaveActivity_ViewBinding(DoneMakeSaveActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched
    // for the button.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoneMakeSaveActivity_ViewBinding(final DoneMakeSaveActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_my_saves, "method 'onViewClicked'");
    btnMySavesView = view;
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
    DoneMakeSaveActivity target = this.target;
    // A second unbind call throws rather than silently passing, because target was nulled by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener drops the anonymous listener, which captures the activity.
    btnMySavesView.setOnClickListener(null);
    btnMySavesView = null;
  }
}
