/*
 * Uploads one image file straight to a storage host as a multipart POST form. uploadFile reads the
 * access id, policy, signature, key, callback and host from the OSSUpload bean and adds the file
 * as the last part. It stores the call on the SimplePhoto and enqueues it asynchronously.
 * UploadCallback then records the outcome on that same photo.
 */
package app.common;

import android.util.Log;

import com.dh.base_module.bean.OSSUpload;
import com.dh.base_module.bean.SimplePhoto;
import com.dh.native_api.NativeLib;

import core.CoreUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.connection.RealCall;

public abstract class ImageUploader {

    /**
     * 文件上传
     */
    public static final void uploadFile(SimplePhoto photo, OSSUpload paramsBean, File file) {

        String log = "upload = " + file.getName() + " - " + file.getPath();
        if (NativeLib.Companion.getIS_OPEN_LOG()) {
            CoreUtils.logMessage(log);
            Log.d("UploadInstance", log);
        }

        String fileName = file.getName();
        Intrinsics.checkNotNullExpressionValue(fileName, "file.name");

        // Throws at once if paramsBean is null.
        Intrinsics.checkNotNullParameter(paramsBean, "paramsBean");
        // A new client is built for every upload, with 60-second write, read and connect timeouts.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.writeTimeout(60L, timeUnit);

        builder.readTimeout(60L, timeUnit);

        builder.connectTimeout(60L, timeUnit);

        OkHttpClient okClient = builder.build();
        // The file part is always declared as image/jpeg.
        MediaType mediaType = MediaType.get("image/jpeg");
        RequestBody fileBody = RequestBody.create(file, mediaType);
        MultipartBody.Builder multiBodyBuilder = new MultipartBody.Builder();
        multiBodyBuilder.setType(MultipartBody.FORM);

        String value;

        // Each field reads paramsBean.getData() afresh. A null data object or a null field sends
        // an empty string, so all five form fields are always present.
        OSSUpload.UploadData data = paramsBean.getData();

        // 获取一个AccessKeyId
        String str = "";
        value = data != null ? data.getAccessid() : null;
        multiBodyBuilder.addFormDataPart("OSSAccessKeyId", value != null ? value : str);

        OSSUpload.UploadData data2 = paramsBean.getData();
        value = data2 != null ? data2.getPolicy() : null;
        multiBodyBuilder.addFormDataPart("policy", value != null ? value : str);

        OSSUpload.UploadData data3 = paramsBean.getData();
        value = data3 != null ? data3.getSignature() : null;
        multiBodyBuilder.addFormDataPart("Signature", value != null ? value : str);

        // 设置 key
        OSSUpload.UploadData data4 = paramsBean.getData();
        value = data4 != null ? data4.getDir() : null;
        multiBodyBuilder.addFormDataPart("key", value != null ? value : str);

        // 成功后的回调
        OSSUpload.UploadData data5 = paramsBean.getData();
        value = data5 != null ? data5.getCallback() : null;
        multiBodyBuilder.addFormDataPart("callback", value != null ? value : str);

        // The file part is added after all the policy fields; object-storage POST forms expect the
        // file as the final field.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData(
            "file",
            fileName,
            fileBody
        );

        multiBodyBuilder.addPart(filePart);

        MultipartBody requestBody = multiBodyBuilder.build();
        Request.Builder requestBuilder = new Request.Builder();

        OSSUpload.UploadData data6 = paramsBean.getData();
        value = data6 != null ? data6.getHost() : null;
        String urlEncoding = value != null ? value : "";
        if (StringsKt.startsWith(urlEncoding, "ws:", true)) {
            String substring = urlEncoding.substring(3);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
            urlEncoding = "http:" + substring;
        } else if (StringsKt.startsWith(urlEncoding, "wss:", true)) {
            String substring2 = urlEncoding.substring(4);
            Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String).substring(startIndex)");
            urlEncoding = "https:" + substring2;
        }
        Intrinsics.checkNotNullParameter(urlEncoding, "<this>");

        // HttpUrl.get throws IllegalArgumentException for an empty or invalid host, and that
        // reaches the caller before anything is sent.
        HttpUrl.Builder urlBuilder = HttpUrl.get(urlEncoding).newBuilder();

        requestBuilder.url(urlBuilder.build());
        requestBuilder.method("POST", requestBody);
        Request request = requestBuilder.build();
        // Built directly rather than through okClient.newCall; false marks it as not a WebSocket
        // call.
        RealCall call = new RealCall(okClient, request, false);
        // Stored on the photo before enqueueing, so the photo holds the call for the whole upload.
        photo.setUploadCall(call);
        // Returns at once; the response or failure arrives in UploadCallback on an OkHttp worker
        // thread.
        call.enqueue(new UploadCallback(photo));

    }

}
