package app.common;

import android.util.Log;

import com.dh.base_module.bean.SimplePhoto;
import com.dh.base_module.bean.UploadData;
import com.dh.base_module.bean.UploadResult;
import com.dh.native_api.NativeLib;

import d5.m_2;

import j8.l_2;
import j8.s0_2;
import j8.v0_2;

import java.io.IOException;

import y7.p_2;

/**
 * 上传回调
 */
public final class UploadCallback implements l_2 {

  public final SimplePhoto photo;

  public UploadCallback(SimplePhoto photo) {
    this.photo = photo;
  }

  @Override
  public final void a(n8.h_2 call, s0_2 response) {
    v0_2 body = response.T;
    String bodyStr = body != null ? body.x() : null;
    String log = androidx.activity.h_2.z("enqueue onResponse = ", bodyStr);
    if (NativeLib.Companion.getIS_OPEN_LOG()) {
      p6.a_2.h(log);
      Log.d("UploadInstance", log);
    }
    UploadResult uploadResult = (UploadResult) new m_2().b(bodyStr, UploadResult.class);
    String log2 = "enqueue resultData = " + new m_2().e(uploadResult);
    if (NativeLib.Companion.getIS_OPEN_LOG()) {
      p6.a_2.h(log2);
      Log.d("UploadInstance", log2);
    }
    // Status 2 is set for any response, whatever its HTTP code. Missing data sets both url and id
    // to null.
    UploadData resultData = uploadResult.getData();
    String url = resultData != null ? resultData.getUrl() : null;
    photo.setImageUrl(url);
    UploadData resultData2 = uploadResult.getData();
    Long id = resultData2 != null ? resultData2.getId() : null;
    photo.setImageId(id);
    photo.setUploadStatus(2);
    p_2 statusCallBack = photo.getStatusCallBack();
    if (statusCallBack != null) statusCallBack.invoke(1, 2);
  }

  @Override
  public final void b(n8.h_2 call, IOException e) {
    p6.a_2.k(call, "call");
    String log = "enqueue onFailure = " + e.getMessage();
    if (NativeLib.Companion.getIS_OPEN_LOG()) {
      p6.a_2.h(log);
      Log.d("UploadInstance", log);
    }
    // The url and id already on the photo are left as they were.
    photo.setUploadStatus(3);
    p_2 statusCallBack = photo.getStatusCallBack();
    if (statusCallBack != null) statusCallBack.invoke(1, 3);
  }

}
