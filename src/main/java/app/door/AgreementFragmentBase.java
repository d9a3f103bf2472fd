package app.door;

import android.app.Activity;

import com.dh.door.ui.AgreementAc;
import com.dh.door.ui.LoginAc;

import app.util.AppUtils;
import app.util.MessageHelper;

public abstract class AgreementFragmentBase extends androidx.fragment.app.s_2 {
    // Sends the user back to the login screen once the login is no longer valid.
    @Override
    public void A() {
        this.p0 = true;
        if (!AppUtils.isLoginValid()) {
            Activity activity = g();
            // With no host activity nothing happens, not even the message.
            if (activity != null) {
                MessageHelper.INSTANCE.showMessage("\u5df2\u767b\u5f55\u8d85\u65f6");
                AppUtils.setUserInfo(null);
                LoginAc.companion.start(activity);
                activity.finish();
            }
        }
    }

    public final void showAgreement(String str, String str2) {
        androidx.fragment.app.v_2 activity = g();
        if (activity != null) {
            String agreementTitle = AgreementAc.title;
            AppUtils.openWebPage(activity, str, str2);
        }
    }
}
