package com.quarolix.wadapplication.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Builds the dialogs the screens show while they wait.
 */
public class DialogUtil {

    /**
     * Shows a progress dialog with the given text and returns it, so the caller can dismiss it.
     */
    public static ProgressDialog showProgressDialog(Activity activity, String message, boolean cancelable) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
        return progressDialog;
    }
}
