package com.dh.base_module.net;

import android.content.Context;
import android.util.Log;

import com.dh.native_api.NativeLib;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the one Retrofit of the app: base address from NativeLib.getDetectionHost(), an OkHttp
 * client with 60 s timeouts and RetrofitServiceFactory as interceptor, and Retrofit's scalars converter
 * for the String body (its content type comes from the interface's headers). Answers stay raw
 * ResponseBody, which NetEngine parses.
 */
public final class RetrofitUtil {

    private static final String TAG = "RetrofitUtil";

    private static Retrofit retrofit;

    private RetrofitUtil() {
    }

    /**
     * Synchronized, so concurrent first calls build one instance; later calls return that first
     * instance whatever context they pass.
     */
    public static synchronized Retrofit getRetrofitInstance(Context context) {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(new RetrofitServiceFactory())
                    .build();
            // The host is read once; later changes to it do not reach the built instance.
            String host = NativeLib.Companion.getDetectionHost();
            retrofit = new Retrofit.Builder()
                    .baseUrl(host.endsWith("/") ? host : host + "/")
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * Sends the request on; with the log switch on, the request line and the answer's status are
     * logged.
     */
    public static Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (NativeLib.Companion.getIS_OPEN_LOG()) {
            Log.d(TAG, "request = " + request.method() + " " + request.url());
        }
        // An IOException from proceed passes to the caller without the response log.
        Response response = chain.proceed(request);
        if (NativeLib.Companion.getIS_OPEN_LOG()) {
            Log.d(TAG, "response = " + response.code() + " " + request.url());
        }
        return response;
    }

}
