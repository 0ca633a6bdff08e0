/*
 * Response wrapper whose data is a list of FaqsModel entries, sent alongside the inherited status,
 * message and unread count.
 */
package com.quarolix.wadapplication.data.model.faqs;

import com.quarolix.wadapplication.data.model.BaseResponse;

import java.util.ArrayList;

public class FaqsResponse extends BaseResponse {

    private ArrayList<FaqsModel> data;

    public ArrayList<FaqsModel> getData() {
        return data;
    }
}
