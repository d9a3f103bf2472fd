/*
 * Handles the server reply to PersonalFragment's delete-account request (mode 1) and logout
 * request (any other mode; ConfirmPopLambda passes 2). Both modes hide loading. On success they
 * toast, clear the stored login data, open LoginAc and finish the host activity. On failure they
 * toast the message or a fallback.
 */
package app.door

import com.dh.base_module.bean.PublicBean
import com.dh.door.ui.LoginAc
import utils.AppUtils
import app.common.MessageHelper

/**
 * PersonalFragment 中 PublicBean 回调的辅助类
 *
 * 将 mode=1（删除账户）和 mode=2（退出登录）的回调统一处理
 */
class PublicBeanCallback(
    private val owner: PersonalFragment,
    private val mode: Int,
) : (Any) -> Unit {

    override fun invoke(response: Any) {
        handleResponse(response as PublicBean)
    }

    fun handleResponse(response: PublicBean) {
        when (mode) {
            1 -> { // 删除账户
                // Delete-account handling stops only when the fragment is detached, so it still
                // runs while the fragment is paused.
                if (owner.detached) return
                owner.setLoadingVisible(false)
                if (response.isCallSuccess) {
                    MessageHelper.INSTANCE.showToast("账号注销成功")
                    AppUtils.setLoginData(null)
                    // Without an activity the login data is still cleared, but no screen change
                    // follows.
                    owner.activity?.let {
                        LoginAc.Companion.start(it)
                        it.finish()
                    }
                } else {
                    MessageHelper.INSTANCE.showToast(response.message ?: "操作失败")
                }
            }
            else -> { // mode = 2, 退出登录
                // Logout handling also needs the fragment to be resumed; otherwise loading stays
                // visible and nothing else happens.
                if (owner.detached || !owner.isResumed) return
                owner.setLoadingVisible(false)
                if (response.isCallSuccess) {
                    MessageHelper.INSTANCE.showToast("已退出登录")
                    AppUtils.setLoginData(null)
                    owner.activity?.let {
                        LoginAc.Companion.start(it)
                        it.finish()
                    }
                } else {
                    MessageHelper.INSTANCE.showToast(response.message ?: "操作失败")
                }
            }
        }
    }
}
