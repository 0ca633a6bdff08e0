/*
 * Response wrapper whose data is a single UserModel, beside the inherited status and message.
 */
package com.quarolix.wadapplication.data.model.user;

import com.quarolix.wadapplication.data.model.BaseResponse;

public class UserResponse extends BaseResponse {

    private UserModel data;

    public UserModel getData() {
        return data;
    }
}
