// Stand-in for Firebase's FirebaseApp (Google's push service can't be reached here): it only keeps
// the application context that FirebaseInstanceId needs.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp defaultApp;

    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp(context.getApplicationContext());
        }
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("FirebaseApp.initializeApp(Context) was not called");
        }
        return defaultApp;
    }

    public Context getApplicationContext() {
        return context;
    }
}
