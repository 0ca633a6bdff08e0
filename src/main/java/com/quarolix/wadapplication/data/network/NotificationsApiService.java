/*
 * Retrofit declarations that fetch the user's notifications and call the read-notifications
 * endpoint, each with the token in an "apiToken" header.
 */
package com.quarolix.wadapplication.data.network;

import com.quarolix.wadapplication.data.model.BaseResponse;
import com.quarolix.wadapplication.data.model.notifications.NotificationsResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface NotificationsApiService {

    @GET(Urls.NOTIFICATIONS)
    Observable<NotificationsResponse> getNotifications(@Header("apiToken")String apiToken);

    /**
     * A plain GET with only the token header; the reply is parsed as a BaseResponse.
     */
    @GET(Urls.READ_NOTIFICATIONS)
    Observable<BaseResponse> readNotifications(@Header("apiToken")String apiToken);


}
