/*
 * Splits associations into two lists, read from the "open" and "closed" keys of the JSON.
 */
package com.quarolix.wadapplication.data.model.saves;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SavesModel {

    /**
     * Both lists start null and stay null when their key is absent, so check them before
     * iterating.
     */
    @SerializedName("open")
    private List<AssociationModel> openSaves = null;

    @SerializedName("closed")
    private List<AssociationModel> closedSaves = null;

    public List<AssociationModel> getOpenSaves() {
        return openSaves;
    }

    public void setOpenSaves(List<AssociationModel> openSaves) {
        this.openSaves = openSaves;
    }

    public List<AssociationModel> getClosedSaves() {
        return closedSaves;
    }

    public void setClosedSaves(List<AssociationModel> closedSaves) {
        this.closedSaves = closedSaves;
    }

}
