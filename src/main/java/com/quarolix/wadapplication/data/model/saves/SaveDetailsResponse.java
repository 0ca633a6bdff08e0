/*
 * Response wrapper whose data is a single AssociationModel, together with its nested members and
 * users.
 */
package com.quarolix.wadapplication.data.model.saves;

import com.quarolix.wadapplication.data.model.BaseResponse;

public class SaveDetailsResponse extends BaseResponse {

    private AssociationModel data;

    public AssociationModel getData() {
        return data;
    }
}
