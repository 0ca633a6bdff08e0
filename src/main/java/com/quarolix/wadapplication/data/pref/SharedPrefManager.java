/*
 * Persists the session state in a private SharedPreferences file: a login flag, a notification
 * flag, the signed-in user as a JSON string, and the chosen app language. One Editor created in
 * the constructor serves every setter, and each setter's puts are written by that setter's own
 * commit or apply. The login and notification flags use commit, which writes synchronously. User
 * data, logout and language changes use apply, which writes asynchronously. Changing the language
 * also updates the default Locale and the resources configuration.
 */
package com.quarolix.wadapplication.data.pref;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.google.gson.Gson;
import com.quarolix.wadapplication.data.model.user.UserModel;

import java.util.Locale;

public class SharedPrefManager {

    Context mContext;
    SharedPreferences mSharedPreferences;
    SharedPreferences.Editor mEditor;
    private static final String LOGIN_STATUS = "katra_login_status";
    private static final String USER_DATA = "katra_user_data";
    private static final String NOTIFICATION_STATUS = "notification_user_data";

    public static final String LOCALE_ENGLISH = "en";
    public static final int LOCALE_ENGLISH_INDEX = 0;
    public static final String LOCALE_ARABIC = "ar";

    public static final String APP_LOCALE_KEY = "appLocale";
    public static final String DEFAULT_LOCALE = LOCALE_ARABIC;

    public static final int LOCALE_ARABIC_INDEX = 1;

    public SharedPrefManager(Context mContext) {
        this.mContext = mContext;
        mSharedPreferences = mContext.getSharedPreferences("katra_shared_pref", Context.MODE_PRIVATE);
        // Because the editor is shared, a put left pending by one caller would be written by the
        // next commit or apply from any method.
        mEditor = mSharedPreferences.edit();
    }


    public Boolean getLoginStatus() {
        return mSharedPreferences.getBoolean(LOGIN_STATUS, false);
    }

    public void setLoginStatus(Boolean loginStatus) {
        mEditor.putBoolean(LOGIN_STATUS, loginStatus);
        mEditor.commit();
    }


    public void setUserData(UserModel userModel) {
        Gson gson = new Gson();
        // Gson serializes the whole model into one JSON string under USER_DATA.
        mEditor.putString(USER_DATA, gson.toJson(userModel));
        mEditor.apply();
    }

    public UserModel getUserData() {
        Gson gson = new Gson();
        // When nothing is stored, getString returns null and Gson's fromJson returns null for a
        // null string, so callers receive null before any user is saved.
        return gson.fromJson(mSharedPreferences.getString(USER_DATA, null), UserModel.class);
    }

    public Boolean getNotificationStatus() {
        // Defaults to true, so notifications count as enabled until a value is stored.
        return mSharedPreferences.getBoolean(NOTIFICATION_STATUS, true);
    }

    public void setNotificationStatus(Boolean notificationStatus) {
        mEditor.putBoolean(NOTIFICATION_STATUS, notificationStatus);
        mEditor.commit();
    }


    public void Logout() {
        // clear() drops every key in this file, including the notification flag and the saved
        // language, so getLanguage falls back to DEFAULT_LOCALE afterwards.
        mEditor.clear();
        mEditor.apply();
    }


    public void changeAppLanguage(String languageToLoad) {
        try {
            // A null or empty code is ignored, and the current locale and stored value stay as
            // they are.
            if (languageToLoad != null && !"".equals(languageToLoad)) {
                Configuration config = mContext.getApplicationContext().getResources().getConfiguration();
                Locale locale = new Locale(languageToLoad); // creates the Locale
                // The JVM default locale is set as well as the resources configuration, so
                // Locale-dependent formatting follows the new language.
                Locale.setDefault(locale);
                config.setLocale(locale);
                mContext.getResources().updateConfiguration(config,
                        mContext.getResources().getDisplayMetrics()); // update configuration
                // The language is saved only after the configuration update succeeds; an exception
                // before this point skips the save and is only printed.
                mEditor.putString(APP_LOCALE_KEY, languageToLoad); // persist change to shared preferences
                mEditor.apply();
            }
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    public String getLanguage() {
        // Falls back to Arabic ("ar") when no language has been stored.
        return mSharedPreferences.getString(APP_LOCALE_KEY, DEFAULT_LOCALE);
    }

}
