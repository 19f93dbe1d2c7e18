/*
 * Lazily builds one Retrofit client on the SGD server root, with Gson for bodies and 180-second
 * connect, read and write timeouts, and keeps it in a static field so every later call returns
 * that same instance.
 */
package com.jalvivio.app.singx.utils;

import com.jalvivio.app.singx.SingXUtilities;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit on the SGD server root, used for the app version check. Built once and cached.
 */
public class RetrofitClient {

	private static Retrofit retrofit = null;

	public static Retrofit getClient() {
		if (retrofit == null) {
			OkHttpClient okHttpClient = new OkHttpClient.Builder()
					.connectTimeout(180, TimeUnit.SECONDS)
					.readTimeout(180, TimeUnit.SECONDS)
					.writeTimeout(180, TimeUnit.SECONDS)
					.build();
			// Retrofit needs a base URL ending in "/", and the SGD root has none, so one is
			// appended.
			retrofit = new Retrofit.Builder()
					.baseUrl(SingXUtilities.getBaseURL("SGD").get("baseUrl") + "/")
					.addConverterFactory(GsonConverterFactory.create())
					.client(okHttpClient)
					.build();
		}
		return retrofit;
	}
}
