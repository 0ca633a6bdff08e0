/*
 * Retrofit declarations for the association endpoints; every method returns an RxJava Observable
 * that emits the parsed response once subscribed. Paths come from Urls constants and are resolved
 * against the client's base URL. The user's token travels in an "apiToken" header on each call
 * except deleteMember. Form-encoded POSTs send each argument under the form-field name given in
 * its annotation.
 */
package com.quarolix.wadapplication.data.network;

import com.quarolix.wadapplication.data.model.BaseResponse;
import com.quarolix.wadapplication.data.model.saves.AllSavesResponse;
import com.quarolix.wadapplication.data.model.saves.SaveDetailsResponse;
import com.quarolix.wadapplication.data.model.saves.SavesResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AssociationApiService {


    @GET(Urls.ASSOCIATION)
    Observable<SavesResponse> getAssociation(@Header("apiToken") String apiToken);

    /**
     * Shares its path with makeClosedAssociation and with the GET above, so the HTTP method and
     * the fields sent set the two calls apart; all amounts and counts travel as strings.
     */
    @FormUrlEncoded
    @POST(Urls.MAKE_ASSOCIATION)
    Observable<SaveDetailsResponse> makePublicAssociation(@Header("apiToken")String apiToken, @Field("type") String type, @Field("title") String title, @Field("note") String note, @Field("start_date") String start_date, @Field("total_price") String total_price, @Field("members_count") String members_count, @Field("one_price") String one_price);

    /**
     * Sends the same fields as makePublicAssociation plus relation_type.
     */
    @FormUrlEncoded
    @POST(Urls.MAKE_ASSOCIATION)
    Observable<SaveDetailsResponse> makeClosedAssociation(@Header("apiToken") String apiToken, @Field("type") String type, @Field("title") String title, @Field("note") String note, @Field("start_date") String start_date, @Field("total_price") String total_price, @Field("members_count") String members_count, @Field("one_price") String one_price, @Field("relation_type") String relation_type);

    /**
     * The id fills the {id} segment, so id 7 requests association/7.
     */
    @GET(Urls.ASSOCIATION + "/{id}")
    Observable<SaveDetailsResponse> getAssociationDetails(@Path("id") int id,@Header("apiToken") String apiToken);

    @FormUrlEncoded
    @POST(Urls.INVITE)
    Observable<BaseResponse> inviteMembers(@Header("apiToken")String apiToken, @Field("association_id") int association_id, @Field("mobiles") String mobiles);

    /**
     * No apiToken header is attached here, so the request carries only the two integer form
     * fields.
     */
    @FormUrlEncoded
    @POST(Urls.DELETE_MEMBER)
    Observable<BaseResponse> deleteMember(@Field("association_id") int association_id, @Field("user_id") int user_id);

    @FormUrlEncoded
    @POST(Urls.JOIN_ASSOCIATION)
    Observable<BaseResponse> joinToAssociation(@Header("apiToken") String apiToken,@Field("association_id") int association_id,@Field("place_integer") int place_integer);

    /**
     * The title is sent as a form field in a POST body rather than as a URL query parameter.
     */
    @FormUrlEncoded
    @POST(Urls.SEARCH_ASSOCIATION)
    Observable<AllSavesResponse> getAssociationResultSearch(@Header("apiToken") String apiToken, @Field("title") String title);

    @FormUrlEncoded
    @POST(Urls.TRANSFER)
    Observable<BaseResponse> transfer(@Header("apiToken") String apiToken, @Field("name") String name, @Field("association_id") int association_id);

    /**
     * Parses into AllSavesResponse, the same type the search call returns.
     */
    @GET(Urls.ALL_ASSOCIATION)
    Observable<AllSavesResponse> getAllAssociations(@Header("apiToken") String apiToken);

}
