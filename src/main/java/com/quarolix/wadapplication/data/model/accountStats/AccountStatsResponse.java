/*
 * Response wrapper whose data payload is one AccountStatsModel, with the status and message
 * inherited from BaseResponse.
 */
package com.quarolix.wadapplication.data.model.accountStats;

import com.quarolix.wadapplication.data.model.BaseResponse;

public class AccountStatsResponse extends BaseResponse {

    private AccountStatsModel data;

    public AccountStatsModel getData() {
        return data;
    }
}
