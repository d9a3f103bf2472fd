package app.door;

import android.util.Log;
import android.view.View;

import com.dh.door.ui.LoginAc;
import com.dh.native_api.NativeLib;

import app.util.AppUtils;
import app.util.ClickableTextSpan;
import app.util.H5ParamUtils;

public final class PrivacyPolicyClickListener extends ClickableTextSpan {
    public final LoginAc loginActivity;

    public PrivacyPolicyClickListener(LoginAc loginAc, int i) {
        super(i);
        this.loginActivity = loginAc;
    }

    /**
     * Opens the privacy policy page; the URL is the privacy path plus encoded page parameters.
     */
    @Override
    public final void onClick(View widget) {
        String agreementUrl;
        NativeLib.Companion companion = NativeLib.Companion;
        if (companion.getIS_OPEN_LOG()) {
            Log.d("LoginAc", "隐私政策");
        }
        agreementUrl = companion.getAgreementOnePath() + H5ParamUtils.encodeParams(H5ParamUtils.buildParams(false));
        AppUtils loginCompanion = LoginAc.companion;
        AppUtils.openWebPage(this.loginActivity, "隐私政策", agreementUrl);
    }
}
