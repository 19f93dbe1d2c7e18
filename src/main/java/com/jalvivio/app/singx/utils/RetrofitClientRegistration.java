/*
 * Lazily builds one shared Retrofit for the registrationapi endpoints, choosing the base URL from
 * the customer country read through SingXUtilities. getClient builds a client with 180-second
 * connect, read, write and whole-call timeouts. It creates the Retrofit only when none exists yet,
 * so the country seen on the first call fixes the base URL for the life of the process.
 */
package com.jalvivio.app.singx.utils;

import android.util.Log;

import com.jalvivio.app.singx.SingXApp;
import com.jalvivio.app.singx.SingXUtilities;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientRegistration {

	private static Retrofit retrofit = null;
	private static String baseurl;

	public RetrofitClientRegistration() {
	}

	public static Retrofit getClient() {
		SingXUtilities singXUtilities=SingXUtilities.SingXUtilities(SingXApp.getAppContext());
		OkHttpClient okHttpClient = new OkHttpClient.Builder()
				.connectTimeout(180, TimeUnit.SECONDS)
				.readTimeout(180, TimeUnit.SECONDS)
				.writeTimeout(180, TimeUnit.SECONDS)
				.callTimeout(180, TimeUnit.SECONDS)
				.build();

		if (retrofit == null) {
			// Only the SGD and HKD country values assign baseurl here.
			if (singXUtilities.getCustCountry().toString().equals("SGD")
					|| singXUtilities.getCustCountry().toString().equals("HKD")) {
				baseurl = "https://sg.remit.example/centralizecode/registrationapi/";
			}
			retrofit = new Retrofit.Builder()
					.baseUrl(baseurl)
					.addConverterFactory(GsonConverterFactory.create())
					.client(okHttpClient)
					.build();
		}
		// Logs the country on every call, not just on the call that builds the Retrofit.
		Log.v("bbseeee",singXUtilities.getCustCountry().toString());
		return retrofit;
	}
}
