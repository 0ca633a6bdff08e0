package com.quarolix.wadapplication.data.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The app's texts from the server: the terms (licence) and the about text.
 */
public class SettingModel {

    @SerializedName("licence")
    @Expose
    private String licence;
    @SerializedName("about")
    @Expose
    private String about;

    public String getLicence() {
        return licence;
    }

    public String getAbout() {
        return about;
    }
}
