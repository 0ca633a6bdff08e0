/*
 * Connects SaveMembersActivity's annotated fields and its back-button handler to the views in its
 * layout, and disconnects them again. The constructor looks up each required view by id and
 * assigns it to the activity's field. It also wires the back image to onViewClicked through a
 * debouncing click listener, which drops repeated taps. unbind reverses all of this and may run
 * only once.
 */
package com.quarolix.wadapplication.ui.activity.save;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolix.wadapplication.R;

import pl.pawelkleczkowski.customgauge.CustomGauge;

public class SaveMembersActivity_ViewBinding implements Unbinder {
  private SaveMembersActivity target;

  private View view7f0900a2;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  @UiThread
  public SaveMembersActivity_ViewBinding(SaveMembersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveMembersActivity_ViewBinding(final SaveMembersActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgAssociationProgress = Utils.findRequiredViewAsType(source, R.id.img_association_progress, "field 'imgAssociationProgress'", ImageView.class);
    target.progressCircular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progressCircular'", CustomGauge.class);
    target.rvMembers = Utils.findRequiredViewAsType(source, R.id.rv_members, "field 'rvMembers'", RecyclerView.class);
    // The back image has no field of its own; the view is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view7f0900a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveMembersActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgAssociationProgress = null;
    target.progressCircular = null;
    target.rvMembers = null;

    view7f0900a2.setOnClickListener(null);
    view7f0900a2 = null;
  }
}
