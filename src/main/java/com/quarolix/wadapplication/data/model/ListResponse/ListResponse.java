/*
 * A server answer whose data field holds a list of ListModel entries, beside BaseResponse's own
 * fields.
 */
package com.quarolix.wadapplication.data.model.ListResponse;

import com.quarolix.wadapplication.data.model.BaseResponse;

import java.util.ArrayList;

public class ListResponse extends BaseResponse {

    private ArrayList<ListModel> data;

    public ArrayList<ListModel> getData() {
        return data;
    }
}
