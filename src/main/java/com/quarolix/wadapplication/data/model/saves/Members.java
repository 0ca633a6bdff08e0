/*
 * One member entry inside an association: its id, its place as both a number and a string, paid
 * value and paid date, transfer flag and nested user. It also has a canDeleted flag that is not
 * mapped from any JSON key.
 */
package com.quarolix.wadapplication.data.model.saves;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarolix.wadapplication.data.model.user.UserModel;

public class Members {

    @SerializedName("place_integer")
    @Expose
    private int place_integer;

    public boolean isCanDeleted() {
        return canDeleted;
    }

    public void setCanDeleted(boolean canDeleted) {
        this.canDeleted = canDeleted;
    }

    /**
     * Carries no Gson annotations, unlike the other fields. setCanDeleted is its only shown
     * writer.
     */
    private boolean canDeleted;

    /**
     * Maps a null or missing paid_at to "", so this getter never returns null.
     */
    public String getPaid_at() {
        return paid_at == null ? "" : paid_at;
    }

    @SerializedName("paid_at")
    @Nullable
    @Expose
    private String paid_at;

    @SerializedName("place_string")
    @Expose
    private String place_string;

    public int getPlace_integer() {
        return place_integer;
    }

    public UserModel getUser() {
        return user;
    }

    public String getPaid() {
        return paid;
    }

    public int getId() {
        return id;
    }

    public String getPlace_string() {
        return place_string;
    }

    public boolean isTransferred() {
        return isTransferred;
    }

    /**
     * Filled from the "transfered" key. The field name may change freely, but the annotation value
     * must keep matching the JSON key.
     */
    @SerializedName("transfered")
    @Expose
    private boolean isTransferred;

    @SerializedName("user")
    @Expose
    private UserModel user;

    @SerializedName("paid")
    @Expose
    private String paid;

    @SerializedName("id")
    @Expose
    private int id;
}
