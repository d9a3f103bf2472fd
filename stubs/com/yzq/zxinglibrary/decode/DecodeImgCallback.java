// Stand-in for the yzq scanner's com.yzq.zxinglibrary.decode.DecodeImgCallback (the library is not served):
// the answer of a picture decode (q6.e_2).
package com.yzq.zxinglibrary.decode;

import com.google.zxing.Result;

public interface DecodeImgCallback {
    void onImageDecodeSuccess(Result result);

    void onImageDecodeFailed();
}
