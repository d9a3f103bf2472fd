/*
 * Handles LoginAc's login response: it hides loading and shows a toast. On success it also stores
 * the login data, opens MainActivity and closes the login screen.
 */
package app.door

import com.dh.base_module.bean.Login
import com.dh.base_module.net.cookie.InternetStatus
import com.dh.door.ui.LoginAc
import com.dh.door.ui.MainActivity
import utils.AppUtils
import app.common.MessageHelper

/**
 * LoginAc 中登录结果回调的辅助类
 */
class LoginResultHandler(private val loginAc: LoginAc) : (Any) -> Unit {

    override fun invoke(response: Any) {
        val result = response as Login
        val loginAc = this.loginAc
        // Once the activity is finishing, nothing runs: no toast, no stored data and no
        // navigation.
        if (!loginAc.isFinishing) {
            loginAc.showLoading(false)
            // Only a successful call stores its login data; a failed one leaves the stored data.
            if (result.isCallSuccess) AppUtils.setLoginData(result.data)
            // On failure the toast shows the server message (or a fallback) while the network is
            // up, and a network-error text otherwise.
            MessageHelper.INSTANCE.showToast(
                if (result.isCallSuccess) "登录成功"
                else if (InternetStatus.isNetAvailable(loginAc)) (result.message ?: "登录失败")
                else "网络异常，请检查网络连接"
            )
            if (result.isCallSuccess) {
                MainActivity.Companion.start(loginAc)
                loginAc.finish()
            }
        }
    }
}
