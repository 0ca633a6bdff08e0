package com.quarolix.wadapplication.liteners;

public interface SnackBarClickListener {
    /**
     * Called when the action button on a snack bar is tapped.
     */
    void onSnackBarActionClickListener();
}
