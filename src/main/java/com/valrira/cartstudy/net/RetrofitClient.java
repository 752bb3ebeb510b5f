/*
 * Hands out one shared APIService and builds it again only when the cartstudy.server property
 * differs from the address it was built for.
 */
package com.valrira.cartstudy.net;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The server's address is the setting cartstudy.server (a system property), this machine by
 * default. Answers are handed to the main thread, as the screens expect.
 */
public class RetrofitClient {
    private static String baseUrl;
    private static APIService apiService;

    public static synchronized APIService getAPIService() {
        String url = System.getProperty("cartstudy.server", "http://localhost:8080/");
        // The property is read on every call, so tests can move the app to a new port between
        // runs. Retrofit requires the base URL to end with '/'.
        if (apiService == null || !url.equals(baseUrl)) {
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            apiService = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build()
                    .create(APIService.class);
            baseUrl = url;
        }
        return apiService;
    }
}
