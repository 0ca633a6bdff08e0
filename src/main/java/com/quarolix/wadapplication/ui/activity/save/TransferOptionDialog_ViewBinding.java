/*
 * Connects TransferOptionDialog's annotated fields and its shared click handler to the views of
 * the dialog layout, and disconnects them again. The constructor needs the dialog's root view and
 * looks up every required view by id. tv_handy and btn_submit are both stored in fields and given
 * listeners. tv_transfer gets only a listener. Each listener is debounced and passes the clicked
 * view to onViewClicked, which branches on its id. unbind clears the fields and the three
 * listeners and may run only once.
 */
package com.quarolix.wadapplication.ui.activity.save;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.quarolix.wadapplication.R;

public class TransferOptionDialog_ViewBinding implements Unbinder {
  private TransferOptionDialog target;

  /**
   * view7f0901b8 holds tv_handy, view7f090040 holds btn_submit and view7f0901f2 holds tv_transfer;
   * each is kept only so unbind can remove its listener.
   */
  private View view7f0901b8;

  private View view7f090040;

  private View view7f0901f2;

  @UiThread
  public TransferOptionDialog_ViewBinding(TransferOptionDialog target, View source) {
    this.target = target;

    View view;
    // The view is found once and then cast to TextView, so it serves both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_handy, "field 'tvHandy' and method 'onViewClicked'");
    target.tvHandy = Utils.castView(view, R.id.tv_handy, "field 'tvHandy'", TextView.class);
    view7f0901b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.textInputLayoutName = Utils.findRequiredViewAsType(source, R.id.textInputLayoutName, "field 'textInputLayoutName'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f090040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTransferAmount = Utils.findRequiredViewAsType(source, R.id.tvTransfer_amount, "field 'tvTransferAmount'", TextView.class);
    // tv_transfer has no field in the dialog, so the view is only looked up and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_transfer, "method 'onViewClicked'");
    view7f0901f2 = view;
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
    TransferOptionDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHandy = null;
    target.etName = null;
    target.textInputLayoutName = null;
    target.btnSubmit = null;
    target.tvTransferAmount = null;

    // The listeners are removed as well as the fields cleared, so a later tap can't reach a dialog
    // whose fields are null.
    view7f0901b8.setOnClickListener(null);
    view7f0901b8 = null;
    view7f090040.setOnClickListener(null);
    view7f090040 = null;
    view7f0901f2.setOnClickListener(null);
    view7f0901f2 = null;
  }
}
