/*
 * Clickable text span on the login screen that opens the privacy policy web page. The address is
 * the first agreement path from NativeLib followed by the query string built from
 * H5ParamUtils.buildParams(false).
 */
package app.door;

import android.util.Log;
import android.view.View;

import com.dh.door.ui.LoginAc;
import com.dh.native_api.NativeLib;

import utils.AppUtils;
import app.common.ColorClickableSpan;
import app.common.H5ParamUtils;

public final class PrivacyPolicyClickListener extends ColorClickableSpan {
    public final LoginAc loginActivity;

    public PrivacyPolicyClickListener(LoginAc loginAc, int i) {
        // The int goes to ColorClickableSpan unchanged.
        super(i);
        this.loginActivity = loginAc;
    }

    @Override
    public final void onClick(View widget) {
        String agreementUrl;
        NativeLib.Companion companion = NativeLib.Companion;
        if (companion.getIS_OPEN_LOG()) {
            Log.d("LoginAc", "隐私政策");
        }
        agreementUrl = companion.getAgreementOnePath() + H5ParamUtils.toQueryString(H5ParamUtils.buildParams(false));
        AppUtils loginCompanion = LoginAc.Companion;
        // The page opens over the login activity this span was made for.
        AppUtils.openWebPage(this.loginActivity, "隐私政策", agreementUrl);
    }
}
