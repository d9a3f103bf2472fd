package app.common;

import android.util.Log;

import com.dh.base_module.bean.OSSUpload;
import com.dh.base_module.bean.SimplePhoto;
import com.dh.native_api.NativeLib;

import h.x_2;

import j8.c0_2;
import j8.g0_2;
import j8.h0_2;
import j8.i0_2;
import j8.j0_2;
import j8.k0_2;
import j8.l0_2;
import j8.n0_2;
import j8.o0_2;
import j8.v_2;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public abstract class ImageUploader {

    /**
     * 文件上传
     */
    public static final void uploadFile(SimplePhoto photo, OSSUpload paramsBean, File file) {

        String log = "upload = " + file.getName() + " - " + file.getPath();
        if (NativeLib.Companion.getIS_OPEN_LOG()) {
            p6.a_2.h(log);
            Log.d("UploadInstance", log);
        }

        String fileName = file.getName();
        p6.a_2.j(fileName, "file.name");

        p6.a_2.k(paramsBean, "paramsBean");
        // A new client is built for every upload rather than shared.
        k0_2 builder = new k0_2();

        TimeUnit timeUnit = TimeUnit.SECONDS;
        p6.a_2.k(timeUnit, "unit");
        builder.u = k8.b_2.b(60L, timeUnit);

        builder.t = k8.b_2.b(60L, timeUnit);

        builder.s = k8.b_2.b(60L, timeUnit);

        l0_2 okClient = new l0_2(builder);
        Pattern pattern = g0_2.d;
        // The file part is always typed image/jpeg, whatever the file holds.
        g0_2 mediaType = v_2.q("image/jpeg");
        o0_2 fileBody = new o0_2(mediaType, file, 0);
        h0_2 multiBodyBuilder = new h0_2();
        multiBodyBuilder.c(j0_2.f);

        String value;

        OSSUpload.UploadData data = paramsBean.getData();

        // 获取一个AccessKeyId
        String str = "";
        value = data != null ? data.getAccessid() : null;
        multiBodyBuilder.a("OSSAccessKeyId", value != null ? value : str);

        OSSUpload.UploadData data2 = paramsBean.getData();
        value = data2 != null ? data2.getPolicy() : null;
        multiBodyBuilder.a("policy", value != null ? value : str);

        OSSUpload.UploadData data3 = paramsBean.getData();
        value = data3 != null ? data3.getSignature() : null;
        multiBodyBuilder.a("Signature", value != null ? value : str);

        // 设置 key
        OSSUpload.UploadData data4 = paramsBean.getData();
        value = data4 != null ? data4.getDir() : null;
        // The key is the dir value as given; the file name is not appended.
        multiBodyBuilder.a("key", value != null ? value : str);

        // 成功后的回调
        OSSUpload.UploadData data5 = paramsBean.getData();
        value = data5 != null ? data5.getCallback() : null;
        multiBodyBuilder.a("callback", value != null ? value : str);

        i0_2 filePart = v_2.g(
            "file",
            fileName,
            fileBody
        );

        multiBodyBuilder.c.add(filePart);

        j0_2 requestBody = multiBodyBuilder.b();
        n0_2 requestBuilder = new n0_2();

        OSSUpload.UploadData data6 = paramsBean.getData();
        value = data6 != null ? data6.getHost() : null;
        String urlEncoding = value != null ? value : "";
        if (e8.i_2.k0(urlEncoding, "ws:", true)) {
            String substring = urlEncoding.substring(3);
            p6.a_2.j(substring, "this as java.lang.String).substring(startIndex)");
            urlEncoding = p6.a_2.U(substring, "http:");
        } else if (e8.i_2.k0(urlEncoding, "wss:", true)) {
            String substring2 = urlEncoding.substring(4);
            p6.a_2.j(substring2, "this as java.lang.String).substring(startIndex)");
            urlEncoding = p6.a_2.U(substring2, "https:");
        }
        p6.a_2.k(urlEncoding, "<this>");

        c0_2 urlBuilder = new c0_2();
        urlBuilder.c(null, urlEncoding);

        requestBuilder.a = urlBuilder.a();
        requestBuilder.c("POST", requestBody);
        x_2 request = requestBuilder.a();
        n8.h_2 call = new n8.h_2(okClient, request, false);
        // The call is stored on the photo before it is enqueued, so the photo already holds it
        // when UploadCallback runs.
        photo.setUploadCall(call);
        call.e(new UploadCallback(photo));

    }

}
