/*
 * Application subclass that, when created, stores itself as a static instance, builds one
 * SharedPrefManager, passes that manager's stored language to changeAppLanguage, and then
 * initializes Firebase. On every configuration change it passes the stored language again.
 */
package com.quarolix.wadapplication.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.quarolix.wadapplication.data.pref.SharedPrefManager;

public class AppController extends Application {

    public static final String TAG = AppController.class.getSimpleName();
    public static String deviceToken;

    private static Context mContext;

    private SharedPrefManager sharedPrefManager;
    private static AppController mInstance;

    /**
     * Returns null until onCreate has assigned mInstance, so code running before the application
     * is created gets no instance.
     */
    public static synchronized AppController getInstance(){
        return  mInstance;
    }

    public void onCreate() {
        super.onCreate();
        mInstance = this;
        this.mContext = this;
        sharedPrefManager = new SharedPrefManager(this);
        // The stored language is applied before Firebase starts, so it is in place before onCreate
        // returns.
        sharedPrefManager.changeAppLanguage(sharedPrefManager.getLanguage());

        Log.e("xxx","language is " + sharedPrefManager.getLanguage());
        FirebaseApp.initializeApp(this);
    }

    public SharedPrefManager getSharedPrefManager() {
        return sharedPrefManager;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig){
        super.onConfigurationChanged(newConfig);
        // A configuration change can bring a different locale, so the stored language is applied
        // again here; sharedPrefManager was created in onCreate.
        sharedPrefManager.changeAppLanguage(sharedPrefManager.getLanguage());

        Log.e("xxx","language is " + sharedPrefManager.getLanguage());
    }
}
