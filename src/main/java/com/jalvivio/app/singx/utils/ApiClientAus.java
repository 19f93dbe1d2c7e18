/*
 * Supplies a shared Retrofit instance with a Gson converter for one fixed base URL, using an
 * OkHttp client with one-minute connect, read and write timeouts. getClient builds the Retrofit
 * only on its first call and returns that same instance afterwards.
 */
package com.jalvivio.app.singx.utils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClientAus {

    public static Retrofit retrofit = null;
    public static OkHttpClient okHttpClient;

    public static OkHttpClient.Builder httpClient;

    public static Retrofit getClient() {

        // A new client is built on every call, but the Retrofit keeps the client from the first
        // call.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES)
                .build();

        httpClient = new OkHttpClient.Builder();

        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://au.remit.example/app/")
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

}
