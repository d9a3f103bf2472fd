/*
 * Handles button taps in PersonalFragment's confirm popup, with mode 0 for logging out and any
 * other mode for deleting the account. Position 0 only dismisses the popup. Position 1 shows
 * loading, starts the network call with a PublicBeanCallback whose mode matches the action (2 for
 * logout, 1 for delete), then dismisses. Other positions leave the popup open.
 */
package app.door

import com.dh.base_module.net.NetEngine
import com.dh.base_module.view.ConfirmPop

/**
 * PersonalFragment 中 ConfirmPop 的回调（退出登录 / 删除账户共用）
 */
class ConfirmPopLambda(
    private val popup: ConfirmPop,
    private val owner: PersonalFragment,
    private val mode: Int,
) : (Int) -> Unit {

    override fun invoke(position: Int): Unit = handleClick(position)

    fun handleClick(position: Int) {
        when (mode) {
            0 -> { // 退出登录
                when (position) {
                    0 -> popup.dismiss()
                    1 -> {
                        owner.setLoadingVisible(true)
                        // Only the logout call's handle is kept in pendingTask.
                        owner.pendingTask = NetEngine.logout("", PublicBeanCallback(owner, 2))
                        popup.dismiss()
                    }
                }
            }
            else -> { // 删除账户
                when (position) {
                    0 -> popup.dismiss()
                    1 -> {
                        owner.setLoadingVisible(true)
                        NetEngine.deleteAccount("{}", PublicBeanCallback(owner, 1))
                        popup.dismiss()
                    }
                }
            }
        }
    }
}
