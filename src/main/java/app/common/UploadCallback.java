/*
 * Receives the result of an image upload and records it on the SimplePhoto. Success stores the
 * image URL, the id and status 2; failure stores status 3. Either path then calls the photo's
 * status callback, if it has one, with 1 and the new status. onResponse parses the body with Gson
 * and hands every unusable answer to onFailure, so there is a single failure path.
 */
package app.common;

import android.util.Log;

import com.dh.base_module.bean.SimplePhoto;
import com.dh.base_module.bean.UploadData;
import com.dh.base_module.bean.UploadResult;
import com.dh.native_api.NativeLib;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import core.CoreUtils;

import java.io.IOException;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 上传回调
 */
public final class UploadCallback implements Callback {

  public final SimplePhoto photo;

  public UploadCallback(SimplePhoto photo) {
    this.photo = photo;
  }

  @Override
  public final void onResponse(Call call, Response response) throws IOException {
    ResponseBody body = response.body();
    // Reads the whole body into memory; an IOException here leaves the method without changing the
    // photo's status.
    String bodyStr = body != null ? body.string() : null;
    String log = "enqueue onResponse = " + bodyStr;
    if (NativeLib.Companion.getIS_OPEN_LOG()) {
      CoreUtils.logMessage(log);
      Log.d("UploadInstance", log);
    }
    UploadResult uploadResult;
    try {
      // Malformed JSON yields null instead of an exception, and a null bodyStr also makes Gson
      // return null.
      uploadResult = (UploadResult) new Gson().fromJson(bodyStr, UploadResult.class);
    } catch (JsonParseException e) {
      uploadResult = null;
    }
    String log2 = "enqueue resultData = " + new Gson().toJson(uploadResult);
    if (NativeLib.Companion.getIS_OPEN_LOG()) {
      CoreUtils.logMessage(log2);
      Log.d("UploadInstance", log2);
    }
    // An answer with no upload data (an empty, non-JSON or refused body) fails the upload as
    // onFailure does; any answer with data sets status 2, whatever its HTTP code.
    UploadData resultData = uploadResult != null ? uploadResult.getData() : null;
    if (resultData == null) {
      // The logged text, including the serialized result, becomes the failure message.
      onFailure(call, new IOException(log2));
      return;
    }
    String url = resultData.getUrl();
    photo.setImageUrl(url);
    Long id = resultData.getId();
    photo.setImageId(id);
    photo.setUploadStatus(2);
    Function2<Object, Object, Object> statusCallBack = photo.getStatusCallBack();
    // Runs on the OkHttp thread, not the main thread.
    if (statusCallBack != null) statusCallBack.invoke(1, 2);
  }

  @Override
  public final void onFailure(Call call, IOException e) {
    Intrinsics.checkNotNullParameter(call, "call");
    String log = "enqueue onFailure = " + e.getMessage();
    if (NativeLib.Companion.getIS_OPEN_LOG()) {
      CoreUtils.logMessage(log);
      Log.d("UploadInstance", log);
    }
    photo.setUploadStatus(3);
    Function2<Object, Object, Object> statusCallBack = photo.getStatusCallBack();
    if (statusCallBack != null) statusCallBack.invoke(1, 3);
  }

}
