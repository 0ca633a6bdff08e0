/*
 * Looks up the five views of a SavesAdapter row holder by id under the source view and stores them
 * in the holder's fields. unbind later clears those fields and the holder reference. It may be
 * called only once.
 */
package com.quarolix.wadapplication.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarolix.wadapplication.R;

public class SavesAdapter$SavesViewHolder_ViewBinding implements Unbinder {
  private SavesAdapter.SavesViewHolder target;

  @UiThread
  public SavesAdapter$SavesViewHolder_ViewBinding(SavesAdapter.SavesViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the row or the view has the wrong
    // type. The quoted field name is used in that error.
    target.tvSaveName = Utils.findRequiredViewAsType(source, R.id.tv_save_name, "field 'tvSaveName'", TextView.class);
    target.saveNum = Utils.findRequiredViewAsType(source, R.id.save_num, "field 'saveNum'", TextView.class);
    target.tvSaveDate = Utils.findRequiredViewAsType(source, R.id.tv_save_date, "field 'tvSaveDate'", TextView.class);
    target.tvSaveAmount = Utils.findRequiredViewAsType(source, R.id.tv_save_amount, "field 'tvSaveAmount'", TextView.class);
    // layoutSaveView must be a ConstraintLayout. The four fields above must be TextViews.
    target.layoutSaveView = Utils.findRequiredViewAsType(source, R.id.layout_save_view, "field 'layoutSaveView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SavesAdapter.SavesViewHolder target = this.target;
    // A repeated unbind fails here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSaveName = null;
    target.saveNum = null;
    target.tvSaveDate = null;
    target.tvSaveAmount = null;
    target.layoutSaveView = null;
  }
}
