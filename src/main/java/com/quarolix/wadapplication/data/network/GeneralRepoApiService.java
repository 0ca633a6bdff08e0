/*
 * Retrofit declarations for general endpoints: the bank list, the wallet statistics, contact
 * reasons and sending a contact message. Each call returns an Observable of its parsed response.
 * The bank list is the only call here without an "apiToken" header.
 */
package com.quarolix.wadapplication.data.network;

import com.quarolix.wadapplication.data.model.BaseResponse;
import com.quarolix.wadapplication.data.model.ListResponse.ListResponse;
import com.quarolix.wadapplication.data.model.accountStats.AccountStatsResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface GeneralRepoApiService {

    /**
     * Sends no token header, so the request carries no user identity.
     */
    @GET(Urls.BANK)
    Observable<ListResponse> getBankList();


    @GET(Urls.WALLET)
    Observable<AccountStatsResponse> getAccountStats(@Header("apiToken")String apiToken);

    /**
     * reason_id is sent as an integer form field alongside the free-text message.
     */
    @FormUrlEncoded
    @POST(Urls.CONTACT)
    Observable<BaseResponse> sendMessage(@Header("apiToken")String apiToken, @Field("reason_id") int reason_id, @Field("message") String message);

    @GET(Urls.REASONS)
    Observable<ListResponse> getContactReasons(@Header("apiToken")String apiToken);

}
