/*
 * Binds JoinToClosedAssociation's title, progress image, gauge and member list into its fields and
 * sends back-image clicks to its onViewClicked method. unbind clears these and may run only once.
 * The member rows are not bound here; their clicks reach the activity through the adapter's item
 * listener, which the activity sets itself.
 */
package com.quarolix.wadapplication.ui.activity.newSaves;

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

public class JoinToClosedAssociation_ViewBinding implements Unbinder {
  private JoinToClosedAssociation target;

  /**
   * Only the back image's view is kept, because it is the one view here with a click listener to
   * clear.
   */
  private View imgBackView;

  @UiThread
  public JoinToClosedAssociation_ViewBinding(JoinToClosedAssociation target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinToClosedAssociation_ViewBinding(final JoinToClosedAssociation target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or has another type, so a layout mismatch fails at
    // bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgAssociationProgress = Utils.findRequiredViewAsType(source, R.id.img_association_progress, "field 'imgAssociationProgress'", ImageView.class);
    target.progressCircular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progressCircular'", CustomGauge.class);
    target.rvMembers = Utils.findRequiredViewAsType(source, R.id.rv_members, "field 'rvMembers'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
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
    JoinToClosedAssociation target = this.target;
    // A second unbind call throws, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgAssociationProgress = null;
    target.progressCircular = null;
    target.rvMembers = null;

    // Detaching the listener drops its captured reference to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
