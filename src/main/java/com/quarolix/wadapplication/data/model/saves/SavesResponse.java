/*
 * Response wrapper whose data is a SavesModel holding the open and closed association lists.
 */
package com.quarolix.wadapplication.data.model.saves;

import com.quarolix.wadapplication.data.model.BaseResponse;

public class SavesResponse extends BaseResponse {

    private SavesModel data;

    public SavesModel getData() {
        return data;
    }


}
