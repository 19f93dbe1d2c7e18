package com.jalvivio.app.singx;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Uploads one document of an AUD transaction (part "file") on the AUD server. The Authorization
 * value is "Bearer " and the token.
 */
public interface FileuploadServiceAus {
    @Multipart
    @POST("transaction/uploaddocument")
    Call<ResponseBody> uploadMultipleFiles(@Header("Authorization") String authorization, @Part MultipartBody.Part file,
                                           @Part("fileTypeId") RequestBody fileTypeId, @Part("userTxnId") RequestBody userTxnId,
                                           @Part("contactId") RequestBody contactId);
}
