package com.quarolix.wadapplication.ui.view;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short messages to the user: errors stay on screen longer than confirmations.
 */
public class Toaster {

    private Context context;

    public Toaster(Context context) {
        this.context = context;
    }

    public void makeErrorToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public void makeSuccessToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
