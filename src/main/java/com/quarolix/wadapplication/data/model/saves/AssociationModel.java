/*
 * Describes one association as read from JSON: title, type, note, start date, owner and user,
 * price strings, member counters and the list of member entries. Nested UserModel and Members
 * objects are filled from the "owner", "user", "association_user" and "members" keys. Most fields
 * have setters for changes after parsing. relationType, owner, members_paid, associationUser and
 * transfered have getters only.
 */
package com.quarolix.wadapplication.data.model.saves;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarolix.wadapplication.data.model.user.UserModel;

import java.util.List;

public class AssociationModel {

    /**
     * The member count arrives as a String, while membersIn and members_paid are ints, so
     * comparing them with it takes a parse first.
     */
    @SerializedName("members_count")
    @Expose
    private String membersCount;
    @SerializedName("relation_type")
    @Expose
    private String relationType;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("members_in")
    @Expose
    private int membersIn;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("note")
    @Expose
    private String note;
    @SerializedName("user")
    @Expose
    private UserModel user;
    /**
     * Stays null when the key is absent or null in the JSON, and getTotalPrice turns that case
     * into an empty string.
     */
    @SerializedName("total_price")
    @Expose
    @Nullable
    private String totalPrice;
    @SerializedName("members_paid")
    @Expose
    private int members_paid;
    /**
     * A single member entry under "association_user", kept apart from the members list and
     * readable only through getAssociationUser.
     */
    @SerializedName("association_user")
    @Expose
    private Members associationUser;

    /**
     * Null unless the JSON carries a "members" array, so callers must handle null as well as an
     * empty list.
     */
    @SerializedName("members")
    @Expose
    private List<Members> members = null;

    @SerializedName("transfered")
    @Expose
    private boolean transfered;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }


    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    /**
     * Returns "" instead of null. For example, a response with no total_price yields "" here, so
     * callers get a String they can use as text.
     */
    @Nullable
    public String getTotalPrice() {
        return totalPrice != null ? totalPrice : "";

    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Per-share price as a String, like totalPrice, but without the empty-string fallback, so
     * getOnePrice can return null.
     */
    @SerializedName("one_price")
    @Expose
    private String onePrice;

    @SerializedName("owner")
    @Expose
    private UserModel owner;

    public String getOnePrice() {
        return onePrice;
    }

    public void setOnePrice(String onePrice) {
        this.onePrice = onePrice;
    }

    public String getMembersCount() {
        return membersCount;
    }

    public String getRelationType() {
        return relationType;
    }

    public UserModel getOwner() {
        return owner;
    }

    public void setMembersCount(String membersCount) {
        this.membersCount = membersCount;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getMembersIn() {
        return membersIn;
    }

    public int getMembers_paid() {
        return members_paid;
    }

    public void setMembersIn(int membersIn) {
        this.membersIn = membersIn;
    }

    public Members getAssociationUser() {
        return associationUser;
    }

    public List<Members> getMembers() {
        return members;
    }

    public void setMembers(List<Members> members) {
        this.members = members;
    }

    public boolean isTransfered() {
        return transfered;
    }


}
