/*
 * Applies CameraAc's photo list response. On success it publishes the data in the static
 * CameraAc.photoData, replaces the adapter's items with photoConfigDTOS, refreshes the views, sets
 * state 1 and clears the tip. On failure it shows a tip and a toast. In both cases it then starts
 * DevicePhotoProcessor.load, unless the activity is finishing.
 */
package app.door

import androidx.lifecycle.lifecycleScope
import com.dh.base_module.bean.PositionHolder
import com.dh.base_module.net.cookie.InternetStatus
import com.dh.door.ui.CameraAc
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.AppUtils
import app.common.MessageHelper

/**
 * CameraAc 中照片列表请求的回调处理
 */
class PhotoListCallback(private val cameraAc: CameraAc) : (Any) -> Unit {

    override fun invoke(result: Any) {
        val holder = result as PositionHolder
        val ac = this.cameraAc
        if (holder.isCallSuccess) {
            // Upload status is set up before the data is shared through CameraAc.photoData and the
            // adapter.
            holder.data?.initUploadStatus()
            CameraAc.photoData = holder.data
            val adapter = ac.photoAdapter
            val photoConfigDTOS = holder.data?.photoConfigDTOS
            val items = adapter.dataList
            // The list is cleared even when photoConfigDTOS is null, which leaves it empty.
            items.clear()
            if (photoConfigDTOS != null) {
                items.addAll(photoConfigDTOS)
            }
            adapter.notifyDataSetChanged()
            ac.refreshViews()
            ac.updateState(1)
            ac.showTip("", false)
        } else {
            // The tip is the server message, or a busy message when that message is empty, or a
            // network message when the device is offline.
            if (InternetStatus.isNetAvailable(ac)) {
                if (AppUtils.isEmpty(holder.message)) {
                    ac.showTip("系统繁忙，请稍后重试", true)
                } else {
                    ac.showTip(holder.message ?: "", true)
                }
            } else {
                ac.showTip("网络异常，请检查网络连接", true)
            }
            MessageHelper.INSTANCE.showToast(holder.message ?: "")
        }

        if (!ac.isFinishing) {
            // lifecycleScope cancels this load when the activity is destroyed.
            ac.lifecycleScope.launch(Dispatchers.Main) {
                DevicePhotoProcessor.load(ac, false)
            }
        }
    }
}
