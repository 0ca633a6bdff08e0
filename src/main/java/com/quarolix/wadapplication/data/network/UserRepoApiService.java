/*
 * Retrofit declarations for the account lifecycle: registration, login and logout, activation,
 * code resend, password reset and change, and profile read and update. Some calls return a Single
 * and others an Observable, and both emit one parsed UserResponse. The multipart calls split their
 * data, putting files and some text in multipart parts and the remaining values in the URL query
 * string. After login, the token goes in an "apiToken" header.
 */
package com.quarolix.wadapplication.data.network;

import com.quarolix.wadapplication.data.model.user.UserResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserRepoApiService {


    /**
     * The image is an unnamed MultipartBody.Part, so the caller must build it with its own form
     * name. Username, mobile, birth date and device token go in the query string, while password
     * and device_type are sent as named text parts.
     */
    @Multipart
    @POST(Urls.REGISTER)
    Single<UserResponse> Register(@Part MultipartBody.Part profileImage, @Query("username") String username,
                                  @Query("mobile") String mobile, @Query("birth_date") String birthDate,
                                  @Part("password") RequestBody password, @Query("device_token") String deviceToken, @Part("device_type") RequestBody deviceType);

    /**
     * Login sends no token header; all four values are form fields.
     */
    @FormUrlEncoded
    @POST(Urls.LOGIN)
    Single<UserResponse> login(@Field("mobile") String mobile, @Field("password") String password, @Field("device_token") String deviceToken, @Field("device_type") String deviceType);

    /**
     * The device token is sent with the logout request.
     */
    @FormUrlEncoded
    @POST(Urls.LOGOUT)
    Observable<UserResponse> logout(@Header("apiToken") String apiToken, @Field("device_token") String deviceToken);

    /**
     * The token from registration goes in the header and the activation code in the form body.
     */
    @FormUrlEncoded
    @POST(Urls.ACTIVATE_ACCOUNT)
    Single<UserResponse> activateAccount(@Header("apiToken")String apiToken, @Field("activation_code") String activation_code);

    @FormUrlEncoded
    @POST(Urls.RESEND_Code)
    Observable<UserResponse> resendCode(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST(Urls.RESET_PASSWORD)
    Single<UserResponse> resetPassword(@Field("mobile") String mobile);

    /**
     * Posts to the same path as updatePassword but also sends old_password.
     */
    @FormUrlEncoded
    @POST(Urls.UPDATE_PASSWORD)
    Single<UserResponse> changePassword(@Header("apiToken") String apiToken, @Field("old_password") String old_password, @Field("new_password") String new_password);


    /**
     * Sends only new_password, so the server receives no old-password field from this call.
     */
    @FormUrlEncoded
    @POST(Urls.UPDATE_PASSWORD)
    Single<UserResponse> updatePassword(@Header("apiToken") String apiToken, @Field("new_password") String new_password);


    /**
     * The id fills the {id} segment, e.g. id 12 requests user/12.
     */
    @GET(Urls.PROFILE + "/{id}")
    Observable<UserResponse> getUserProfile(@Header("apiToken") String apiToken, @Path("id") int id);

    /**
     * The four text values travel as query parameters, while the two files travel as multipart
     * parts that the caller builds with their own names.
     */
    @Multipart
    @POST(Urls.COMPLETE_REGISTER)
    Single<UserResponse> completeRegister(@Header("apiToken") String apiToken, @Query("bank_name") String bank_name,
                                          @Query("salary") String salary, @Query("iban_number") String iban_number,
                                          @Query("id_number") String id_number, @Part MultipartBody.Part identification_image, @Part MultipartBody.Part personal_financial_file);

    /**
     * A POST to user/{id}, the same URL the profile GET reads. The text fields are named
     * RequestBody parts, and the device token and type go in the query string.
     */
    @Multipart
    @POST(Urls.PROFILE + "/{id}")
    Observable<UserResponse> updateUserPersonalInfo(@Header("apiToken") String apiToken, @Path("id") int id,
                                                    @Part MultipartBody.Part profileImage, @Part("username") RequestBody username,
                                                    @Part("mobile") RequestBody mobile, @Part("birth_date") RequestBody birth_date,
                                                    @Query(value = "device_token") String device_token, @Query(value = "device_type") String device_type);

    /**
     * Uses the same URL as updateUserPersonalInfo; the two calls differ only in the parts they
     * send.
     */
    @Multipart
    @POST(Urls.PROFILE + "/{id}")
    Observable<UserResponse> updateUserFinancialInfo(@Header("apiToken") String apiToken, @Path("id") int id, @Part("bank_name") RequestBody bank_name,
                                                     @Part("salary") RequestBody salary, @Part("iban_number") RequestBody iban_number,
                                                     @Part("id_number") RequestBody id_number, @Part MultipartBody.Part identification_image, @Part MultipartBody.Part personal_financial_file,
                                                     @Query(value = "device_token") String device_token, @Query(value = "device_type") String device_type
    );


}
