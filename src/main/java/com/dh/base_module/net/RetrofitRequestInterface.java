package com.dh.base_module.net;

import http.annotation.a_2;
import http.annotation.f_2;
import http.annotation.i_2;
import http.annotation.k_2;
import http.annotation.o_2;
import http.annotation.y_2;

import j8.v0_2;

import app.cancel.h_2;

/**
 * Every call passes the auth, timestamp, sign, version and model headers plus the full URL. Each
 * Gray variant matches its plain twin except for the added "x-version: gray" entry, so the two
 * must be kept in step.
 */
public interface RetrofitRequestInterface {
    @f_2
    @k_2({"platform: Android"})
    h_2<v0_2> getRequest(@i_2("Authorization") String authorization, @i_2("timestamp") String timestamp, @i_2("sign") String sign, @i_2("version") String version, @i_2("model") String model, @y_2 String url);

    @f_2
    @k_2({"platform: Android", "x-version: gray"})
    h_2<v0_2> getRequestGray(@i_2("Authorization") String authorization, @i_2("timestamp") String timestamp, @i_2("sign") String sign, @i_2("version") String version, @i_2("model") String model, @y_2 String url);

    /**
     * The body goes as a raw String declared as JSON, so callers must serialise it first.
     */
    @k_2({"content-type: application/json", "platform: Android"})
    @o_2
    h_2<v0_2> postRequest(@i_2("Authorization") String authorization, @i_2("timestamp") String timestamp, @i_2("sign") String sign, @i_2("version") String version, @i_2("model") String model, @y_2 String url, @a_2 String body);

    @k_2({"content-type: application/json", "platform: Android", "x-version: gray"})
    @o_2
    h_2<v0_2> postRequestGray(@i_2("Authorization") String authorization, @i_2("timestamp") String timestamp, @i_2("sign") String sign, @i_2("version") String version, @i_2("model") String model, @y_2 String url, @a_2 String body);
}
