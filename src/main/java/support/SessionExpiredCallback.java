package support;

import com.dh.door.ui.LoginAc;
import com.dh.door.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * NetEngine's session-expired callback while MainActivity exists (index 5 of the callbacks):
 * NetEngine has already cleared the stored login, so the login screen opens and MainActivity
 * finishes. Later expired responses find the activity finishing and do nothing.
 */
public final class SessionExpiredCallback implements Function1<Object, Unit> {
    public final int index;
    public final MainActivity activity;

    public SessionExpiredCallback(int index, MainActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * code is ignored, so every expiry code leads to the same logout. finish() marks the activity
     * finishing at once, so repeated calls open the login screen only once.
     */
    @Override
    public Unit invoke(Object code) {
        MainActivity activity = this.activity;
        if (!activity.isFinishing()) {
            LoginAc.Companion.start(activity);
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
