/*
 * Moves a CameraAc photo status callback onto the UI thread: both arguments are cast to Int and
 * passed, with the photo and the activity, to PhotoStatusRunnable.
 */
package app.door

import com.dh.base_module.bean.SimplePhoto
import com.dh.door.ui.CameraAc

/**
 * CameraAc 中照片状态回调的辅助类
 */
class CameraPhotoLambda(
    private val cameraAc: CameraAc,
    private val photo: SimplePhoto,
) : (Any?, Any?) -> Unit {

    override fun invoke(cpuInterval: Any?, tpuInterval: Any?) {
        val isCpu = (cpuInterval as Number).toInt()
        val interval = (tpuInterval as Number).toInt()
        val ac = this.cameraAc
        ac.runOnUiThread(PhotoStatusRunnable(isCpu, photo, interval, ac))
    }
}
