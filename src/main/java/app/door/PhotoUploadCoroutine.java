/*
 * Coroutine body that asks NetEngine for the photo holder list of the camera screen. The
 * activity's input parameters are parsed as JSON and sent without the detectionId key;
 * PhotoListCallback for the same activity gets the answer. If the parameters can't be parsed, they
 * are sent unchanged.
 */
package app.door;

import android.util.Log;

import com.dh.base_module.bean.PhotoData;
import com.dh.base_module.net.NetEngine;
import com.dh.door.ui.CameraAc;
import com.dh.native_api.NativeLib;

import org.json.JSONObject;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class PhotoUploadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraAc cameraActivity;

    public PhotoUploadCoroutine(CameraAc cameraAc, Continuation continuation) {
        super(2, continuation);
        this.cameraActivity = cameraAc;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PhotoUploadCoroutine(this.cameraActivity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke always returns Unit, whatever invokeSuspend returned.
        PhotoUploadCoroutine photoUploadCoroutine = (PhotoUploadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        photoUploadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        ResultKt.throwOnFailure(obj);
        NetEngine.Companion companion = NetEngine.Companion;
        PhotoData photoData = CameraAc.photoData;
        CameraAc cameraAc = this.cameraActivity;
        // The photo holder list is requested without the detection id.
        try {
            // For example, {"detectionId":"7","type":"1"} becomes {"type":"1"}; input without the
            // key passes through with only its formatting redone.
            JSONObject jo = new JSONObject(cameraAc.getInputParams());
            jo.remove("detectionId");
            str = jo.toString();
            String message = "getInputParamsWithOutDetectionId = ".concat(str);
            if (NativeLib.Companion.getIS_OPEN_LOG()) {
                Intrinsics.checkNotNull(message);
                Log.d("CameraAc", message);
            }
        } catch (Exception e) {
            // Text that is not a JSON object throws here, and the raw parameters, detectionId
            // included, are sent instead.
            e.printStackTrace();
            str = cameraAc.getInputParams();
        }
        // The request is started here and its answer arrives later; the coroutine returns without
        // waiting.
        companion.getPhotoHolderList(str, new PhotoListCallback(cameraAc));
        return Unit.INSTANCE;
    }
}
