/*
 * Connects JoinToAssociation to its layout through ButterKnife. The constructor writes the views
 * it finds straight into the activity's fields, and unbind() nulls them and drops the listener so
 * nothing still points into the layout. Between the two calls it keeps only the target and the
 * back view.
 */
package com.quarolix.wadapplication.ui.activity.AppPublicSaves;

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

/**
 * Binds four views of JoinToAssociation plus the back arrow, as JoinToClosedAssociation_ViewBinding
 * does for the same layout. Binding throws if any id is missing from the layout.
 */
public class JoinToAssociation_ViewBinding implements Unbinder {
  private JoinToAssociation target;

  private View imgBackView;

  @UiThread
  public JoinToAssociation_ViewBinding(JoinToAssociation target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinToAssociation_ViewBinding(final JoinToAssociation target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the view's class. The quoted text names the field in the
    // exception thrown when the view is absent or has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvMembers = Utils.findRequiredViewAsType(source, R.id.rv_members, "field 'rvMembers'", RecyclerView.class);
    target.progressCircular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progressCircular'", CustomGauge.class);
    target.imgAssociationProgress = Utils.findRequiredViewAsType(source, R.id.img_association_progress, "field 'imgAssociationProgress'", ImageView.class);
    // The back arrow calls onViewClicked(), which finishes or, in create mode, opens
    // DoneMakeSaveActivity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    // The debouncing listener ignores further taps until the main thread has handled the current
    // one, so a double tap runs the handler once.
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
    JoinToAssociation target = this.target;
    // Clearing target first makes unbind single-use; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvMembers = null;
    target.progressCircular = null;
    target.imgAssociationProgress = null;

    // The listener is removed because it still references the activity through target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
