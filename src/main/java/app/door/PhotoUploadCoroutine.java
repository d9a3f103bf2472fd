package app.door;

import android.util.Log;

import com.dh.base_module.bean.PhotoData;
import com.dh.base_module.net.NetEngine;
import com.dh.door.ui.CameraAc;
import com.dh.native_api.NativeLib;

import org.json.JSONObject;

public final class PhotoUploadCoroutine extends s7.g_2 implements y7.p_2 {
    public final CameraAc cameraActivity;

    public PhotoUploadCoroutine(CameraAc cameraAc, q7.e_2 continuation) {
        super(2, continuation);
        this.cameraActivity = cameraAc;
    }

    @Override
    public final q7.e_2 create(Object obj, q7.e_2 continuation) {
        return new PhotoUploadCoroutine(this.cameraActivity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PhotoUploadCoroutine photoUploadCoroutine = (PhotoUploadCoroutine) create((f8.z_2) obj, (q7.e_2) obj2);
        n7.k_2 unit = n7.k_2.a;
        photoUploadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        v.d_2.J(obj);
        NetEngine.Companion companion = NetEngine.Companion;
        PhotoData photoData = CameraAc.currentPhoto;
        CameraAc cameraAc = this.cameraActivity;
        // The photo holder list is requested without the detection id.
        try {
            JSONObject jo = new JSONObject(cameraAc.getInputParams());
            jo.remove("detectionId");
            str = jo.toString();
            String message = "getInputParamsWithOutDetectionId = ".concat(str);
            if (NativeLib.Companion.getIS_OPEN_LOG()) {
                p6.a_2.h(message);
                Log.d("CameraAc", message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            str = cameraAc.getInputParams();
        }
        companion.getPhotoHolderList(str, new PhotoListCallback(cameraAc));
        return n7.k_2.a;
    }
}
