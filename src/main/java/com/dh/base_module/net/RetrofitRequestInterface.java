/*
 * Retrofit service with GET and POST calls that each send the authorization, timestamp, sign,
 * version and model values as headers, plus a fixed Android platform header. The Gray variants add
 * an x-version: gray header. The POST pair also declares a JSON content type and takes the request
 * body as a String. Every call returns the raw ResponseBody, so parsing is up to the caller.
 */
package com.dh.base_module.net;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface RetrofitRequestInterface {
    @GET
    @Headers({"platform: Android"})
    Call<ResponseBody> getRequest(@Header("Authorization") String authorization, @Header("timestamp") String timestamp, @Header("sign") String sign, @Header("version") String version, @Header("model") String model, @Url String url);

    @GET
    @Headers({"platform: Android", "x-version: gray"})
    Call<ResponseBody> getRequestGray(@Header("Authorization") String authorization, @Header("timestamp") String timestamp, @Header("sign") String sign, @Header("version") String version, @Header("model") String model, @Url String url);

    @Headers({"content-type: application/json", "platform: Android"})
    @POST
    Call<ResponseBody> postRequest(@Header("Authorization") String authorization, @Header("timestamp") String timestamp, @Header("sign") String sign, @Header("version") String version, @Header("model") String model, @Url String url, @Body String body);

    @Headers({"content-type: application/json", "platform: Android", "x-version: gray"})
    @POST
    Call<ResponseBody> postRequestGray(@Header("Authorization") String authorization, @Header("timestamp") String timestamp, @Header("sign") String sign, @Header("version") String version, @Header("model") String model, @Url String url, @Body String body);
}
