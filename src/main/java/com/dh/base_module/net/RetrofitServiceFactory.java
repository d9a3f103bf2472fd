/*
 * OkHttp interceptor that hands every request chain to RetrofitUtil.intercept and returns whatever
 * response that gives back.
 */
package com.dh.base_module.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class RetrofitServiceFactory implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        return RetrofitUtil.intercept(chain);
    }
}
