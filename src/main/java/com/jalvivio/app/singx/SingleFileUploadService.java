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
 * Retrofit declaration for one multipart POST that sends three file parts and three text parts,
 * named "fileId", "fileId1" and "fileId2", with the session passed as the Cookie header; the
 * caller receives the raw response body.
 */
public interface SingleFileUploadService {
    @Multipart
    @POST("secure/FileUploadService/singleDocupload")
    Call<ResponseBody> uploadMultipleFiles(@Header("Cookie") String sessionid, @Part MultipartBody.Part file1,
                                           @Part MultipartBody.Part file2, @Part MultipartBody.Part file3,
                                           @Part("fileId") RequestBody name1, @Part("fileId1") RequestBody name2,
                                           @Part("fileId2") RequestBody name3);
}
