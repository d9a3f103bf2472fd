/*
 * Handles a PublicBean result for HolderShowAc. Unless the activity is finishing, it launches
 * HolderShowFinishTask on the main dispatcher. On success it returns RESULT_OK with key_position
 * -3 and schedules DelayedFinishTask after 100 ms; on failure it shows a toast.
 */
package app.door

import android.app.Activity
import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.dh.base_module.bean.PublicBean
import com.dh.base_module.net.cookie.InternetStatus
import com.dh.door.ui.HolderShowAc
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.AppUtils
import app.common.MessageHelper

class BeanResultHandler(
    @JvmField val ac: HolderShowAc,
) : kotlin.jvm.internal.Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Throws ClassCastException if the callback receives anything other than a PublicBean.
        val bean = p1 as PublicBean
        if (!this.ac.isFinishing) {
            this.ac.lifecycleScope.launch(
                Dispatchers.Main,
                block = HolderShowFinishTask(this.ac, false, null),
            )
        }
        if (bean.isCallSuccess) {
            this.ac.resultPosition = 0
            val intent = Intent()
            intent.putExtra("key_position", -3)
            this.ac.setResult(Activity.RESULT_OK, intent)
            // If the binding or its root is null, the result is still set but no delayed task is
            // posted.
            val constraint = this.ac.binding?.root as ConstraintLayout?
            if (constraint != null) {
                constraint.postDelayed(DelayedFinishTask(this.ac, 0), 100L)
            }
        } else {
            val message = bean.message
            // The bean's own message wins; only when it is empty does network availability choose
            // between the two fixed toasts.
            if (AppUtils.isEmpty(message)) {
                if (InternetStatus.isNetAvailable(this.ac)) {
                    MessageHelper.INSTANCE.showToast("系统繁忙，请稍后重试")
                } else {
                    MessageHelper.INSTANCE.showToast("网络异常，请检查网络连接")
                }
            } else {
                val helper = MessageHelper.INSTANCE
                helper.showToast(bean.message ?: "")
            }
        }
    }
}
