/*
 * Decides whether to go straight to MainActivity or set up the login form. LoginCoroutineBody runs
 * on Dispatchers.IO, and its result is stored through AppUtils. If AppUtils then reports a login,
 * MainActivity starts and this activity finishes; otherwise the form text, agreement links,
 * progress panel and listeners are set up. withContext resumes in the caller's context, so the
 * view work afterwards needs a main-thread caller.
 */
package app.door

import android.text.Spannable
import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.dh.base_module.view.ActionClickListener
import com.dh.door.R
import com.dh.door.ui.LoginAc
import com.dh.door.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.AppUtils

suspend fun LoginCheckCoroutine(ac: LoginAc) {
    val loginBean = withContext(Dispatchers.IO) { LoginCoroutineBody() }
    AppUtils.setLoginData(loginBean)
    ac.showLoading(false)
    if (AppUtils.isLoggedIn()) {
        MainActivity.Companion.start(ac)
        ac.finish()
        return
    }

    // Discards the fetched data when it did not produce a logged-in state.
    AppUtils.setLoginData(null)
    ac.binding?.let { b ->
        b.contentLayout.visibility = View.VISIBLE
        b.logoIv.setImageResource(R.mipmap.icon_login)
        b.phoneEt.background = AppUtils.createRoundedDrawable(ContextCompat.getColor(ac, R.color.gray_F4F5F7), 8)
        b.phoneEt.hint = "请输入手机号"
        b.codeEt.background = AppUtils.createRoundedDrawable(ContextCompat.getColor(ac, R.color.gray_F4F5F7), 8)
        b.codeEt.hint = "请输入验证码"
        b.sendCodeTv.text = "获取验证码"
        b.sendCodeTv.isSelected = false
        b.tipTv.text = "未注册手机号，首次登录将自动注册"
        b.loginTv.text = "确认登录"

        val span = SpannableString("已阅读并同意《用户协议》和《隐私政策》")
        // Offsets count characters: 6 to 12 covers the first bracketed title including its
        // brackets, and 13 to 19 covers the second up to the end of the 19-character string;
        // editing the text means recomputing both ranges.
        span.setSpan(
            UserAgreementClickListener(ac, ContextCompat.getColor(ac, R.color.orange_FF9600)),
            6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        span.setSpan(
            PrivacyPolicyClickListener(ac, ContextCompat.getColor(ac, R.color.orange_FF9600)),
            13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        b.agreementTv.text = span
        // LinkMovementMethod routes taps to clickable spans in the text; without it the two span
        // listeners would not receive clicks.
        b.agreementTv.movementMethod = LinkMovementMethod.getInstance()
        b.agreementTv.setHintTextColor(Color.TRANSPARENT)

        b.progressView.loadingText.setTextColor(ContextCompat.getColor(ac, R.color.white))
        val anim: Animation = AnimationUtils.loadAnimation(ac, R.anim.unfinish_rotate)
        b.progressView.loadingIcon.animation = anim
        b.progressView.loadingPanel.background = AppUtils.createRoundedDrawable(ContextCompat.getColor(ac, R.color.black_halt_transparent_99), 16)
        b.progressView.loadingPanel.setPadding(
            AppUtils.dpToPx(10),
            AppUtils.dpToPx(15),
            AppUtils.dpToPx(10),
            AppUtils.dpToPx(15),
        )
    }
    // States are refreshed after the form is built and before listeners are attached; these calls
    // run even when the binding is null.
    ac.updateAgreementCheckBox()
    ac.updateLoginButton()
    ac.binding?.let { b ->
        b.sendCodeTv.setOnClickListener(LoginClickListener(b, ac, 0))
        b.loginTv.setOnClickListener(ActionClickListener(3, ac))
        b.agreeCheckView.setOnClickListener(LoginClickListener(b, ac, 1))
        b.phoneEt.addTextChangedListener(LoginTextWatcher(ac, 0))
        b.codeEt.addTextChangedListener(LoginTextWatcher(ac, 1))
        b.clearView.setOnClickListener(ActionClickListener(4, b))
    }
    ac.updateCodeButton()
}
