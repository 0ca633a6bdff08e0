/*
 * Response wrapper whose data payload is a single SettingModel, beside the inherited status
 * fields.
 */
package com.quarolix.wadapplication.data.model.settings;

import com.quarolix.wadapplication.data.model.BaseResponse;

public class SettingResponse extends BaseResponse {
    private SettingModel data;

    public SettingModel getData() {
        return data;
    }
}
