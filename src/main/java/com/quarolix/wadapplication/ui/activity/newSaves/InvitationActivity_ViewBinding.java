/*
 * Looks up InvitationActivity's views by id, stores them in its @BindView fields, and attaches
 * debounced click listeners that forward to its two onViewClicked methods. The send and done
 * buttons call the overload that takes the clicked view, so the activity can tell them apart by
 * id. The back image calls the no-argument overload. unbind reverses all of this and may run only
 * once.
 */
package com.quarolix.wadapplication.ui.activity.newSaves;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolix.wadapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InvitationActivity_ViewBinding implements Unbinder {
  private InvitationActivity target;

  /**
   * The clickable views are kept here so unbind can still clear their listeners after nulling the
   * activity's fields; img_back has no activity field at all.
   */
  private View btnSendInvitationView;

  private View btnDoneView;

  private View imgBackView;

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target) {
    // Binding from the decor view covers the full activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or of another type, so a layout change that
    // removes or retypes one of these views fails at bind time rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUserFirstLetter = Utils.findRequiredViewAsType(source, R.id.tv_user_first_letter, "field 'tvUserFirstLetter'", TextView.class);
    target.imgUserPic = Utils.findRequiredViewAsType(source, R.id.img_user_pic, "field 'imgUserPic'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPaidIn = Utils.findRequiredViewAsType(source, R.id.tv_paid_in, "field 'tvPaidIn'", TextView.class);
    target.tvUserPlace = Utils.findRequiredViewAsType(source, R.id.tv_user_place, "field 'tvUserPlace'", TextView.class);
    target.tvInviteMembers = Utils.findRequiredViewAsType(source, R.id.tv_invite_members, "field 'tvInviteMembers'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // A view that is both a field and a click target is looked up once, then cast into the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_send_invitation, "field 'btnSendInvitation' and method 'onViewClicked'");
    target.btnSendInvitation = Utils.castView(view, R.id.btn_send_invitation, "field 'btnSendInvitation'", Button.class);
    btnSendInvitationView = view;
    // The debouncing listener suppresses rapid repeated clicks, which keeps one fast double tap
    // from sending two invite requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onViewClicked'");
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", Button.class);
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back image uses the no-argument overload, so it never reaches the button switch.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationActivity target = this.target;
    // target serves as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these views hits a NullPointerException.
    target.tvTitle = null;
    target.tvUserFirstLetter = null;
    target.imgUserPic = null;
    target.tvUserName = null;
    target.tvPaidIn = null;
    target.tvUserPlace = null;
    target.tvInviteMembers = null;
    target.etPhone = null;
    target.btnSendInvitation = null;
    target.btnDone = null;

    // Listeners are cleared so the views no longer hold anonymous listeners that capture the
    // activity.
    btnSendInvitationView.setOnClickListener(null);
    btnSendInvitationView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
