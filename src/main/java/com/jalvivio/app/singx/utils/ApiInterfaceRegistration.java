/*
 * Retrofit service of GET lookups for reference lists such as salutations, nationalities, regions
 * and occupations. Every method takes a country query parameter and returns a Call typed to its
 * own model, parsed by the converter of whichever Retrofit instance creates the service. Each
 * request runs only when its Call is executed or enqueued.
 */
package com.jalvivio.app.singx.utils;

import com.jalvivio.app.singx.Models.AccountType;
import com.jalvivio.app.singx.Models.Annualincome;
import com.jalvivio.app.singx.Models.CorriodorsofInterest;
import com.jalvivio.app.singx.Models.HighetEducation;
import com.jalvivio.app.singx.Models.Industry;
import com.jalvivio.app.singx.Models.Nationality;
import com.jalvivio.app.singx.Models.Occupation;
import com.jalvivio.app.singx.Models.Purpose;
import com.jalvivio.app.singx.Models.ReceiverType;
import com.jalvivio.app.singx.Models.Region;
import com.jalvivio.app.singx.Models.ResidenceTypeHKD;
import com.jalvivio.app.singx.Models.Salutation;
import com.jalvivio.app.singx.Models.TransactionAmount;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface ApiInterfaceRegistration {


    /**
     * Requests the Salutation path and yields a Salutation model.
     */
    @Headers("Content-Type: application/json")
    @GET("Salutation")
    Call<Salutation> getVersioninfo(@Query("country")String country);

    @Headers("Content-Type: application/json")
    @GET("residencetype")
    Call<ResidenceTypeHKD> getResidenceType(@Query("country")String country);

    @Headers("Content-Type: application/json")
    @GET("nationality")
    Call<Nationality> getNationality(@Query("country")String country);

    @Headers("Content-Type: application/json")
    @GET("region")
    Call<Region> getRegion(@Query("country")String country);

    @Headers("Content-Type: application/json")
    @GET("industry")
    Call<Industry> getindustryinfo(@Query("country")String country);

    @Headers("Content-Type: application/json")
    @GET("occupation")
    Call<Occupation> getoccupationinfo(@Query("country")String country);

    /**
     * Requests the annualincome path, parsed into Annualincome.
     */
    @Headers("Content-Type: application/json")
    @GET("annualincome")
    Call<Annualincome> getcorriodorsAnnualIncome(@Query("country")String country);

    /**
     * Requests the estimatedTransactionamount path, parsed into TransactionAmount.
     */
    @Headers("Content-Type: application/json")
    @GET("estimatedTransactionamount")
    Call<TransactionAmount> getcorriodorsAnnualTransactionAmount(@Query("country")String country);

    @Headers("Content-Type: application/json")
    @GET("corridorofinterest")
    Call<CorriodorsofInterest> getcorriodorsofinterest(@Query("country")String country);

    /**
     * Requests the purposeRegistration path, parsed into Purpose.
     */
    @Headers("Content-Type: application/json")
    @GET("purposeRegistration")
    Call<Purpose> getinterestinfo(@Query("country")String country);

    @Headers("Content-Type: application/json")
    @GET("educationqualification")
    Call<HighetEducation> getHighEducation(@Query("country")String country);

    @Headers("Content-Type: application/json")
    @GET("receivertype")
    Call<ReceiverType> getReciverType(@Query("country")String country);

    /**
     * This is the only lookup with a second query parameter; Retrofit appends both as country and
     * currency, and leaves out any parameter passed as null.
     */
    @Headers("Content-Type: application/json")
    @GET("accounttype")
    Call<AccountType> getAccountType(@Query("country")String country,@Query("currency")String currency);



}
