package app.door;

import android.view.View;

import com.dh.base_module.bean.BaseBean;
import com.dh.base_module.net.NetEngine;
import com.dh.base_module.net.cookie.InternetStatus;
import com.dh.door.ui.LoginAc;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.MessageHelper;

import kotlin.Unit;

import viewbinding.LoginViews;

/**
 * Clicks of the login form, by actionType: 0 is the code button (checks the phone, requests an SMS
 * code and starts the countdown shown on the button), 1 is the agreement check (toggles the check
 * box, then refreshes it and the login button).
 */
public final class LoginClickListener implements View.OnClickListener {
    /** Seconds the code button waits before a new code may be requested. */
    public static final int COUNTDOWN_SECONDS = 60;

    public final LoginViews binding;
    public final LoginAc loginActivity;
    public final int actionType;

    public LoginClickListener(LoginViews binding, LoginAc loginActivity, int actionType) {
        this.binding = binding;
        this.loginActivity = loginActivity;
        this.actionType = actionType;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                requestCode();
                return;
            // The default branch covers action 1 and any other code.
            default: {
                View checkBox = this.binding.checkBox;
                // Toggle first, so both updates see the new checked state.
                checkBox.setSelected(!checkBox.isSelected());
                this.loginActivity.updateAgreementCheckBox();
                this.loginActivity.updateLoginButton();
                return;
            }
        }
    }

    /**
     * While a countdown runs the button does nothing. The countdown starts with the request, so a
     * second tap cannot send another one; a failed request ends it again.
     */
    private void requestCode() {
        LoginAc loginAc = this.loginActivity;
        // The request goes out only when no countdown runs and the phone number passes the check.
        if (loginAc.countdownSeconds > 0 || !loginAc.isPhoneValid(true)) {
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("phone", loginAc.getPhoneText());
        } catch (JSONException e) {
            // A JSONException here is rethrown unchecked; the request is not sent.
            throw new RuntimeException(e);
        }
        // Set to the full wait before the refresh, so the button shows 60 at once.
        loginAc.countdownSeconds = COUNTDOWN_SECONDS;
        loginAc.updateCodeButton();
        loginAc.tickCountdown();
        // The callback is a Kotlin function, so it returns Unit after handing the result to
        // onCodeResult.
        NetEngine.Companion.getVerifyCode(body.toString(), result -> {
            onCodeResult(result);
            return Unit.INSTANCE;
        });
    }

    private void onCodeResult(Object result) {
        LoginAc loginAc = this.loginActivity;
        // A finishing screen drops the result.
        if (loginAc.isFinishing()) {
            return;
        }
        BaseBean bean = (BaseBean) result;
        // On success the countdown keeps running.
        if (bean.isCallSuccess()) {
            return;
        }
        // A failed request ends the countdown, so a new code can be asked for at once.
        loginAc.countdownSeconds = 0;
        loginAc.updateCodeButton();
        String message = bean.getMessage();
        // A missing network wins over the server's message; an empty or null message gets the
        // generic text.
        if (!InternetStatus.isNetAvailable(loginAc)) {
            message = "网络异常，请检查网络连接";
        } else if (message == null || message.length() == 0) {
            message = "获取验证码失败";
        }
        MessageHelper.INSTANCE.showToast(message);
    }
}
