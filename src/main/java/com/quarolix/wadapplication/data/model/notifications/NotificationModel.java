/*
 * Gson maps the JSON keys named in @SerializedName onto these fields. The class offers getters
 * only and no setters, so callers read a parsed notification but never change it.
 */
package com.quarolix.wadapplication.data.model.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarolix.wadapplication.data.model.saves.AssociationModel;

/**
 * One notification. status is one of Constant.NotificationStatus; association is null for
 * notifications about no save.
 */
public class NotificationModel {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("body")
    @Expose
    private String body;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Kept as the raw server string; no date parsing happens in this class.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("association")
    @Expose
    private AssociationModel association;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getStatus() {
        return status;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public AssociationModel getAssociation() {
        return association;
    }
}
