package app.door

import android.util.Log
import app.common.ImageUploader
import com.dh.base_module.bean.OSSUpload
import com.dh.base_module.bean.SimplePhoto
import com.dh.base_module.net.NetEngine
import com.dh.door.ui.CameraAc
import com.dh.native_api.NativeLib
import java.io.File

/**
 * Uploads the photos taken on this device: each one first gets the OSS upload form's parameters
 * from the server, then goes to OSS (ImageUploader). Status 1 while uploading, then 2 or 3.
 */
object DevicePhotoProcessor {

    /**
     * Uploads every slot's photo that was taken here but not uploaded yet (status 0); with
     * [retryFailed] also those whose upload failed (status 3).
     */
    fun load(ac: CameraAc, retryFailed: Boolean) {
        for (item in ac.photoAdapter.dataList) {
            // Only a slot's first photo is considered; a slot with none, or a photo without a
            // local file, is skipped.
            val photo = (item as com.dh.base_module.bean.PhotoConfig).uploadPhotos?.firstOrNull() ?: continue
            val file = photo.localFileUri ?: continue
            val status = photo.uploadStatus
            // Status 1 and 2 are never sent again, so calling load twice starts no second upload.
            if (status == 0 || (retryFailed && status == 3)) {
                upload(ac, photo, file, MultiModeLambda(MultiModeLambda.MODE_PROGRESS, ac))
            }
        }
    }

    /** Uploads one photo; [statusCallBack] is told (1, status) when the upload ends. */
    fun upload(ac: CameraAc, photo: SimplePhoto, file: File, statusCallBack: (Any?, Any?) -> Any) {
        // Status 1 is set before the request, so a repeated load skips this photo while the
        // parameters are on the way.
        photo.uploadStatus = 1
        photo.statusCallBack = statusCallBack
        ac.photoAdapter.notifyChanged()
        NetEngine.getOssUploadParams(ac.inputParams) { result ->
            val params = result as OSSUpload
            val message = "getOssUploadParams = ${params.code} - ${params.message}"
            if (NativeLib.IS_OPEN_LOG) {
                Log.d("CameraAc", message)
            }
            // A photo deleted meanwhile is back to status 0 and is left alone.
            if (photo.uploadStatus == 1) {
                if (params.isCallSuccess && params.data != null) {
                    ImageUploader.uploadFile(photo, params, file)
                } else {
                    // Missing parameters count as a failed upload: status 3, reported like any
                    // other end, so retryFailed picks it up again.
                    photo.uploadStatus = 3
                    photo.statusCallBack?.invoke(1, 3)
                }
            }
        }
    }
}
