/*
 * Wires MySaveDetailsActivity to its layout: it assigns the nineteen view fields by id and type.
 * For five clickable views, it installs a debouncing listener that forwards the tapped view to
 * onViewClicked. The clickable views are also kept in private fields so unbind can still detach
 * their listeners after clearing the activity's fields. One binding serves one activity, and
 * unbind works only once.
 */
package com.quarolix.wadapplication.ui.activity.save;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolix.wadapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MySaveDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private MySaveDetailsActivity target;

  /**
   * Listener holders are kept apart from the activity's fields so unbind can still reach them;
   * img_back and cardView_share have no activity field and live only here.
   */
  private View layoutSavingMemberView;

  private View tvTransView;

  private View btnGoToInvitationsView;

  private View imgBackView;

  private View cardViewShareView;

  @UiThread
  public MySaveDetailsActivity_ViewBinding(MySaveDetailsActivity target) {
    // Searches the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySaveDetailsActivity_ViewBinding(final MySaveDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is missing or the view has another
    // type, so the layout and the fields must stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSaveName = Utils.findRequiredViewAsType(source, R.id.tv_save_name, "field 'tvSaveName'", TextView.class);
    target.tvSaveType = Utils.findRequiredViewAsType(source, R.id.tv_save_type, "field 'tvSaveType'", TextView.class);
    target.tvSaveDescription = Utils.findRequiredViewAsType(source, R.id.tv_save_description, "field 'tvSaveDescription'", TextView.class);
    target.tvSaveOwnerFirstLetter = Utils.findRequiredViewAsType(source, R.id.tv_save_owner_first_letter, "field 'tvSaveOwnerFirstLetter'", TextView.class);
    target.imgSaveOwnerPhoto = Utils.findRequiredViewAsType(source, R.id.img_save_owner_pic, "field 'imgSaveOwnerPhoto'", CircleImageView.class);
    target.tvSaveOwner = Utils.findRequiredViewAsType(source, R.id.tv_save_owner, "field 'tvSaveOwner'", TextView.class);
    target.tvSaveOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_save_owner_name, "field 'tvSaveOwnerName'", TextView.class);
    target.tvSaveAmount = Utils.findRequiredViewAsType(source, R.id.tv_save_amount, "field 'tvSaveAmount'", TextView.class);
    target.tvSaveDate = Utils.findRequiredViewAsType(source, R.id.tv_save_date, "field 'tvSaveDate'", TextView.class);
    target.tvMyOrder = Utils.findRequiredViewAsType(source, R.id.tv_my_order, "field 'tvMyOrder'", TextView.class);
    target.tvMonthlyPaid = Utils.findRequiredViewAsType(source, R.id.tv_monthly_paid, "field 'tvMonthlyPaid'", TextView.class);
    target.layoutMonthlyPaid = Utils.findRequiredViewAsType(source, R.id.layout_monthly_paid, "field 'layoutMonthlyPaid'", ConstraintLayout.class);
    target.tvMembersNumber = Utils.findRequiredViewAsType(source, R.id.tv_members_number, "field 'tvMembersNumber'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast to the field's type,
    // and then given the listener, so field and listener share the same view.
    view = Utils.findRequiredView(source, R.id.layout_saving_member, "field 'layoutSavingMember' and method 'onViewClicked'");
    target.layoutSavingMember = Utils.castView(view, R.id.layout_saving_member, "field 'layoutSavingMember'", ConstraintLayout.class);
    layoutSavingMemberView = view;
    // The debouncing listener ignores further taps until the current one has been dispatched, so
    // one quick double tap opens one screen or dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRelativeRelation = Utils.findRequiredViewAsType(source, R.id.tv_relative_relation, "field 'tvRelativeRelation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_trans, "field 'tvTrans' and method 'onViewClicked'");
    target.tvTrans = Utils.castView(view, R.id.tv_trans, "field 'tvTrans'", TextView.class);
    tvTransView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutRelativeRelation = Utils.findRequiredViewAsType(source, R.id.layout_relative_relation, "field 'layoutRelativeRelation'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_go_to_invitations, "field 'btnGoToInvitations' and method 'onViewClicked'");
    target.btnGoToInvitations = Utils.castView(view, R.id.btn_go_to_invitations, "field 'btnGoToInvitations'", Button.class);
    btnGoToInvitationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are click targets only, so they are found with findRequiredView and no cast.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardView_share, "method 'onViewClicked'");
    cardViewShareView = view;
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
    // The local copy keeps the activity reachable while this.target is cleared first, so a repeat
    // call fails at the check.
    MySaveDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, handlers that touch these fields would meet null, so nothing should update the
    // views once bindings are cleared.
    target.tvTitle = null;
    target.tvSaveName = null;
    target.tvSaveType = null;
    target.tvSaveDescription = null;
    target.tvSaveOwnerFirstLetter = null;
    target.imgSaveOwnerPhoto = null;
    target.tvSaveOwner = null;
    target.tvSaveOwnerName = null;
    target.tvSaveAmount = null;
    target.tvSaveDate = null;
    target.tvMyOrder = null;
    target.tvMonthlyPaid = null;
    target.layoutMonthlyPaid = null;
    target.tvMembersNumber = null;
    target.layoutSavingMember = null;
    target.tvRelativeRelation = null;
    target.tvTrans = null;
    target.layoutRelativeRelation = null;
    target.btnGoToInvitations = null;

    // Removing the listeners stops a late tap from calling into a finished activity.
    layoutSavingMemberView.setOnClickListener(null);
    layoutSavingMemberView = null;
    tvTransView.setOnClickListener(null);
    tvTransView = null;
    btnGoToInvitationsView.setOnClickListener(null);
    btnGoToInvitationsView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    cardViewShareView.setOnClickListener(null);
    cardViewShareView = null;
  }
}
