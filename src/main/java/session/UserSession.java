package session;

import com.dh.base_module.bean.LoginData;

/**
 * The login of the current process: set by AppUtils.setLoginData (from the login answer or the
 * copy stored in SharedPreferences), null when logged out.
 */
public final class UserSession {

    /**
     * Public and mutable: AppUtils.setLoginData and the tests write it directly, with no locking.
     */
    public static LoginData loginData;

    private UserSession() {
    }

    public static LoginData getLoginData() {
        return loginData;
    }

}
