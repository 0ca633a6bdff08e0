package com.quarolix.wadapplication.liteners;

import android.view.View;

public interface OnItemClickListener {

    /**
     * Reports the clicked view and its adapter position in the list.
     */
    void onItemClick(View view, int position);
}
