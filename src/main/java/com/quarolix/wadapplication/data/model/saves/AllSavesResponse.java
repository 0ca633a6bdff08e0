/*
 * Response wrapper whose data is a flat list of AssociationModel items, not split into open and
 * closed as in SavesModel.
 */
package com.quarolix.wadapplication.data.model.saves;

import com.quarolix.wadapplication.data.model.BaseResponse;

import java.util.ArrayList;

public class AllSavesResponse extends BaseResponse {

    private ArrayList<AssociationModel> data;

    public ArrayList<AssociationModel> getData() {
        return data;
    }
}
