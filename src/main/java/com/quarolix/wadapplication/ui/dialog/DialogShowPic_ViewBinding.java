/*
 * Connects DialogShowPic to its layout. The constructor stores the target, assigns its image field
 * and wires the close icon to onViewClicked, and unbind reverses each step so the dialog no longer
 * holds views; unbind works only once after construction.
 */
package com.quarolix.wadapplication.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolix.wadapplication.R;

public class DialogShowPic_ViewBinding implements Unbinder {
  private DialogShowPic target;

  private View imgCloseView;

  @UiThread
  public DialogShowPic_ViewBinding(DialogShowPic target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not an
    // ImageView, so a layout change fails here and not later.
    target.imgFinancialReport = Utils.findRequiredViewAsType(source, R.id.img_financial_report, "field 'imgFinancialReport'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    imgCloseView = view;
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
    DialogShowPic target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFinancialReport = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
