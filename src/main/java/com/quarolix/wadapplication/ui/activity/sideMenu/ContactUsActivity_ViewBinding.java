/*
 * Binds a ContactUsActivity to its layout with ButterKnife. tvTitle, etReason and etMessage go
 * into the activity's fields. The reason field, back arrow and send button each get a debounced
 * listener that passes the tapped view to onViewClicked. The click views are kept in fields so
 * that unbind() can take the listeners off again; unbind() throws if the bindings were already
 * cleared.
 */
package com.quarolix.wadapplication.ui.activity.sideMenu;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolix.wadapplication.R;

/**
 * Fills the view fields of ContactUsActivity and sends the clicks on the back arrow, the reason
 * field and the send button to its single onViewClicked. unbind() reverses both.
 */
public class ContactUsActivity_ViewBinding implements Unbinder {
  private ContactUsActivity target;

  private View etReasonClickView;

  private View imgBackView;

  private View btnSendView;

  @UiThread
  public ContactUsActivity_ViewBinding(ContactUsActivity target) {
    // The decor view is searched, so setContentView must have run first or a required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactUsActivity_ViewBinding(final ContactUsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // et_reason is both a field and a click target, so one lookup feeds both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.et_reason, "field 'etReason' and method 'onViewClicked'");
    target.etReason = Utils.castView(view, R.id.et_reason, "field 'etReason'", EditText.class);
    etReasonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked switches on this view's id to tell the three targets apart.
        target.onViewClicked(p0);
      }
    });
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    btnSendView = view;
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
    ContactUsActivity target = this.target;
    // Only the first unbind() proceeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etReason = null;
    target.etMessage = null;

    // Each removed listener held the activity, so the views can now outlive it without keeping it
    // in memory.
    etReasonClickView.setOnClickListener(null);
    etReasonClickView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
