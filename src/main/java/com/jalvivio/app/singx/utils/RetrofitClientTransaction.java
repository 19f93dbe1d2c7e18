/*
 * Lazily builds one shared Retrofit for the transactionapi endpoints, with the same 180-second
 * timeouts as the registration client. The base URL is chosen from the customer country on the
 * first call only. Later calls reuse the cached instance and ignore any change of country.
 */
package com.jalvivio.app.singx.utils;

import android.util.Log;

import com.jalvivio.app.singx.SingXApp;
import com.jalvivio.app.singx.SingXUtilities;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientTransaction {
	private static Retrofit retrofit = null;
	private static String baseurl;

	public RetrofitClientTransaction() {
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
			// Unlike the registration client, AUD also maps to this base URL, along with SGD and
			// HKD.
			if (singXUtilities.getCustCountry().toString().equals("SGD")
					|| singXUtilities.getCustCountry().toString().equals("AUD")
					|| singXUtilities.getCustCountry().toString().equals("HKD")) {
				baseurl = "https://sg.remit.example/centralizecode/transactionapi/";
			}
			retrofit = new Retrofit.Builder()
					.baseUrl(baseurl)
					.addConverterFactory(GsonConverterFactory.create())
					.client(okHttpClient)
					.build();
		}
		Log.v("bbseeee",singXUtilities.getCustCountry().toString());
		// The returned instance is the cached one, which uses the client built on the first call.
		return retrofit;
	}
}
