package com.quarolix.wadapplication.utils;

import android.content.Context;
import android.content.Intent;

import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.ui.view.Toaster;

import java.io.IOException;

/**
 * Helpers shared by the screens: reporting a failed request and sharing the app.
 */
public class CommonUtil {

    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=";

    /**
     * An IOException means the request never got an answer (no network, host unreachable,
     * timeout); anything else (an HTTP error, a body that does not parse) is the server's failure.
     */
    public static void handleException(Context context, Throwable t) {
        if (t instanceof IOException) {
            new Toaster(context).makeErrorToast(context.getString(R.string.no_internet));
        } else {
            new Toaster(context).makeErrorToast(context.getString(R.string.server_error));
        }
    }

    /**
     * Offers the app's store link to any app that can send text.
     */
    public static void ShareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, STORE_LINK + context.getPackageName());
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_app)));
    }
}
