/*
 * Retrofit service declaring one POST call to getappversion that sends a JSON object as the body
 * and parses the reply into UpdateDetails.
 */
package com.jalvivio.app.singx.utils;

import com.google.gson.JsonObject;
import com.jalvivio.app.singx.Models.UpdateDetails;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiInterface {


    @Headers("Content-Type: application/json")
    @POST("getappversion")
    Call<UpdateDetails> getVersioninfo(@Body JsonObject body);

}
