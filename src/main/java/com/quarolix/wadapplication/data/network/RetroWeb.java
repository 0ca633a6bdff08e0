package com.quarolix.wadapplication.data.network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of every repository. The server address is the setting "saves.endpoint"
 * (a system property), Urls.ENDPOINT when it is not set.
 */
public class RetroWeb {

    public static final String ENDPOINT_SETTING = "saves.endpoint";

    private static Retrofit retrofit;

    public static synchronized Retrofit getRxClient() {
        String endpoint = System.getProperty(ENDPOINT_SETTING, Urls.ENDPOINT);
        if (retrofit == null || !retrofit.baseUrl().toString().equals(endpoint)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(endpoint)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
