package com.dh.base_module.net;

import android.content.Context;
import android.util.Log;

import com.dh.native_api.NativeLib;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Builds the one Retrofit of the app: base address from NativeLib.getDetectionHost(), an OkHttp
 * client with 60 s timeouts and RetrofitServiceFactory as interceptor, and a converter that sends a
 * String body as JSON text. Answers stay raw ResponseBody, which NetEngine parses.
 */
public final class RetrofitUtil {

    private static final String TAG = "RetrofitUtil";
    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");

    private static Retrofit retrofit;

    private RetrofitUtil() {
    }

    public static synchronized Retrofit getRetrofitInstance(Context context) {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(new RetrofitServiceFactory())
                    .build();
            String host = NativeLib.Companion.getDetectionHost();
            retrofit = new Retrofit.Builder()
                    .baseUrl(host.endsWith("/") ? host : host + "/")
                    .client(client)
                    .addConverterFactory(new StringBodyFactory())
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
        Response response = chain.proceed(request);
        if (NativeLib.Companion.getIS_OPEN_LOG()) {
            Log.d(TAG, "response = " + response.code() + " " + request.url());
        }
        return response;
    }

    /** A String @Body goes out as JSON text. */
    private static final class StringBodyFactory extends Converter.Factory {
        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            if (type != String.class) {
                return null;
            }
            return (Converter<String, RequestBody>) value -> RequestBody.create(value, JSON);
        }
    }

}
