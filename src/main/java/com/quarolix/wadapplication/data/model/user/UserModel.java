/*
 * Holds one user as parsed by Gson and carries it between components through Android's Parcel
 * mechanism. The Parcel constructor and writeToParcel must stay mirror images: the int id, then
 * eight strings through writeValue and readValue, then details as a nested Parcelable. deviceToken
 * is the only field that can be changed after parsing.
 */
package com.quarolix.wadapplication.data.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped user that travels between screens as a Parcelable (the USER_MODEL extra) and is
 * stored as JSON by SharedPrefManager.
 */
public class UserModel implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("birth_date")
    @Expose
    private String birthDate;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("api_token")
    @Expose
    private String apiToken;
    @SerializedName("device_token")
    @Expose
    private String deviceToken;
    /**
     * "true" or "false", compared with Constant.ApprovedStatus.
     */
    @SerializedName("approved")
    @Expose
    private String approved;
    /**
     * One of Constant.userStatus.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("details")
    @Expose
    private Details details;

    /**
     * Android looks up this static CREATOR field to rebuild instances; newArray lets it unmarshal
     * typed arrays.
     */
    public static final Parcelable.Creator<UserModel> CREATOR = new Parcelable.Creator<UserModel>() {
        @Override
        public UserModel createFromParcel(Parcel in) {
            return new UserModel(in);
        }

        @Override
        public UserModel[] newArray(int size) {
            return new UserModel[size];
        }
    };

    /**
     * Empty constructor for Gson and for building a user by hand; fields keep their defaults of 0
     * and null.
     */
    public UserModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    protected UserModel(Parcel in) {
        id = in.readInt();
        // readValue gives back null when null was written, so absent strings survive the round
        // trip. The cast holds because only a String or null was written at this position.
        username = (String) in.readValue(String.class.getClassLoader());
        mobile = (String) in.readValue(String.class.getClassLoader());
        birthDate = (String) in.readValue(String.class.getClassLoader());
        image = (String) in.readValue(String.class.getClassLoader());
        apiToken = (String) in.readValue(String.class.getClassLoader());
        deviceToken = (String) in.readValue(String.class.getClassLoader());
        approved = (String) in.readValue(String.class.getClassLoader());
        status = (String) in.readValue(String.class.getClassLoader());
        // Details must itself be Parcelable; a null details is written as a null marker and read
        // back as null.
        details = in.readParcelable(Details.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must go at the same position here and in the Parcel constructor, or every
        // field after it is read shifted.
        dest.writeInt(id);
        dest.writeValue(username);
        dest.writeValue(mobile);
        dest.writeValue(birthDate);
        dest.writeValue(image);
        dest.writeValue(apiToken);
        dest.writeValue(deviceToken);
        dest.writeValue(approved);
        dest.writeValue(status);
        dest.writeParcelable(details, flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so the content flags are 0.
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBirth_date() {
        return birthDate;
    }

    public String getImage() {
        return image;
    }

    public String getApiToken() {
        return apiToken;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    /**
     * The one setter. The sign-up and activation screens replace the server's value with the token
     * held on the device before they store the user.
     */
    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getApproved() {
        return approved;
    }

    public String getStatus() {
        return status;
    }

    public Details getDetails() {
        return details;
    }
}
