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
 * Uploads three files ("file", "file1", "file2") with their ids ("fileId", "fileId1", "fileId2"),
 * the Retrofit form of the Volley FileUploadService/upload. The session goes as the Cookie header.
 */
public interface FileUploadService {
    @Multipart
    @POST("secure/FileUploadService/upload")
    Call<ResponseBody> uploadMultipleFiles(@Header("Cookie") String cookie, @Part MultipartBody.Part file,
                                           @Part MultipartBody.Part file1, @Part MultipartBody.Part file2,
                                           @Part("fileId") RequestBody fileId, @Part("fileId1") RequestBody fileId1,
                                           @Part("fileId2") RequestBody fileId2);
}
