/*
 * Connects the single row-title TextView of a ListDialogsAdapter.ListAdapter holder to its view
 * and clears it in unbind. The lookup throws if tv_row_title is missing or is not a TextView, and
 * a second unbind throws because target is already null.
 */
package com.quarolix.wadapplication.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarolix.wadapplication.R;

public class ListDialogsAdapter$ListAdapter_ViewBinding implements Unbinder {
  private ListDialogsAdapter.ListAdapter target;

  @UiThread
  public ListDialogsAdapter$ListAdapter_ViewBinding(ListDialogsAdapter.ListAdapter target,
      View source) {
    this.target = target;

    target.tv_row_title = Utils.findRequiredViewAsType(source, R.id.tv_row_title, "field 'tv_row_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListDialogsAdapter.ListAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_row_title = null;
  }
}
