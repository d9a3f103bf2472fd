package callback;

import com.google.zxing.Result;
import com.yzq.zxinglibrary.decode.DecodeImgCallback;

import app.common.MessageHelper;

/**
 * Answer of a picture decode on a scanner screen: a found code is handled like a scanned one; otherwise the
 * user is told the picture could not be read.
 */
public final class ScanResultCallback implements DecodeImgCallback {
    public final n6.a_2 activity;

    public ScanResultCallback(n6.a_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onImageDecodeSuccess(Result result) {
        // The decoded result is passed on unchanged.
        activity.s(result);
    }

    @Override
    public void onImageDecodeFailed() {
        // A failed decode only shows the toast; the screen stays as it is.
        MessageHelper.INSTANCE.showToast("抱歉，解析失败,换个图片试试.");
    }
}
