/*
 * Gives CameraAc and HolderShowAc one item-action callback that works as a Kotlin function and
 * through either ItemActionListener interface, and all three entry points funnel into
 * handleResult. With kind 0 the owner must be a CameraAc, and the result code goes to updateState.
 * With any other kind the owner must be a HolderShowAc.
 */
package app.door

import android.app.Activity.RESULT_OK
import android.content.Intent
import base.BaseActivity
import com.dh.door.ui.CameraAc
import com.dh.door.ui.HolderShowAc

/**
 * CameraAc 与 HolderShowAc 中列表项操作回调的辅助类
 */
class HolderResultLambda(
    private val owner: BaseActivity,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Unit, callback.ItemActionListener, callbacks.ItemActionListener {

    /**
     * changed must not be null here, because the cast to Boolean fails on null.
     */
    override fun onItemAction(code: Int, position: Int, changed: Boolean?) = handleResult(code, position, changed as Boolean)

    override fun onAction(code: Int, position: Int, changed: Boolean) = handleResult(code, position, changed)

    override fun invoke(resultCode: Any?, position: Any?, cancel: Any?) = handleResult(
        (resultCode as Number).toInt(), (position as Number).toInt(), cancel as Boolean
    )

    fun handleResult(resultCode: Int, position: Int, cancel: Boolean) {
        when (kind) {
            0 -> {
                val cameraAc = owner as CameraAc
                cameraAc.updateState(resultCode)
            }
            else -> {
                // Code 1 returns the position to the caller and closes the screen. Code 2 sets the
                // same result but keeps the screen open and refreshes the button and the count.
                // Other codes do nothing.
                if (resultCode == 1) {
                    val holderAc = owner as HolderShowAc
                    holderAc.resultPosition = 0
                    holderAc.setResult(RESULT_OK, Intent().apply {
                        putExtra("key_position", position)
                    })
                    holderAc.finish()
                } else if (resultCode == 2) {
                    val photoAc = owner as HolderShowAc
                    photoAc.resultPosition = 0
                    photoAc.setResult(RESULT_OK, Intent().apply {
                        putExtra("key_position", position)
                    })
                    photoAc.updateBtStatus()
                    photoAc.updateCountText()
                }
            }
        }
    }
}
