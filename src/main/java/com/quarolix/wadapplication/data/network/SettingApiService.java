/*
 * Retrofit declarations for the app settings and FAQ endpoints; neither call sends a token header,
 * so both work without a user session.
 */
package com.quarolix.wadapplication.data.network;

import com.quarolix.wadapplication.data.model.faqs.FaqsResponse;
import com.quarolix.wadapplication.data.model.settings.SettingResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface SettingApiService {

    @GET(Urls.SETTING)
    Observable<SettingResponse> getAppSetting();

    @GET(Urls.FAQ)
    Observable<FaqsResponse> getFaqs();

}
