/*
 * Retrofit service for reading profile step data. Each call sends the Authorization value exactly
 * as the caller supplies it in the header. The step one and step two getvalues calls need only
 * that header, while the getdata call and the step three call also add a contactId query
 * parameter.
 */
package com.jalvivio.app.singx.utils;

import com.jalvivio.app.singx.Models.ProfilestepOneData;
import com.jalvivio.app.singx.Models.ProfilestepThreeDetails;
import com.jalvivio.app.singx.Models.ProfilestepTwoData;
import com.jalvivio.app.singx.Models.ProfilestepValues;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface ApiInterfaceRegistrationProfile {


    @Headers("Content-Type: application/json")
    @GET("profilestepone/getvalues")
    Call<ProfilestepOneData>getProfileSteponedata(@Header("Authorization")String Authorization);

    @Headers("Content-Type: application/json")
    @GET("profilesteptwo/getvalues")
    Call<ProfilestepTwoData>getProfileSteptwovalues(@Header("Authorization")String Authorization);

    /**
     * Shares the profilestepone prefix with the first call but requests getdata and parses into
     * ProfilestepValues.
     */
    @Headers("Content-Type: application/json")
    @GET("profilestepone/getdata")
    Call<ProfilestepValues>getProfileSteponevalues(@Header("Authorization")String Authorization,@Query("contactId")String contactId);

    @Headers("Content-Type: application/json")
    @GET("profilestepthree/getvalues")
    Call<ProfilestepThreeDetails>getProfileStepthreedetails(@Header("Authorization")String Authorization,@Query("contactId")String contactId);



}
