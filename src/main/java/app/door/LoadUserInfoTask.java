package app.door;

import android.content.SharedPreferences;
import android.util.Log;

import com.dh.base_module.bean.LoginData;
import com.dh.native_api.NativeLib;

import app.util.AppUtils;

public final class LoadUserInfoTask extends s7.g_2 implements y7.p_2 {
    @Override
    public final q7.e_2 create(Object obj, q7.e_2 completion) {
        return new LoadUserInfoTask(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadUserInfoTask) create((f8.z_2) obj, (q7.e_2) obj2)).invokeSuspend(n7.k_2.a);
    }

    /**
     * Reads the saved login data from shared preferences and returns it as LoginData, or null.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        String string;
        v.d_2.J(obj);
        AppUtils.ensureInitialized();
        Object str = null;
        SharedPreferences sharedPreferences = p6.a_2.d;
        // Preferences that are not yet set up give a null string, which is handled like an empty
        // one.
        if (sharedPreferences != null) {
            string = sharedPreferences.getString("key_user_info", "");
        } else {
            string = null;
        }
        String message = androidx.activity.h_2.z("getUserInfoBySharePreference = ", string);
        if (NativeLib.Companion.getIS_OPEN_LOG()) {
            p6.a_2.h(message);
            Log.d("LoginAc", message);
        }
        // The parse is skipped for a null or empty string, so the result is then null.
        if (!AppUtils.isEmpty(string)) {
            str = new d5.m_2().b(string, LoginData.class);
        }
        return str;
    }

    public LoadUserInfoTask(int i, q7.e_2 continuation) {
        super(i, continuation);
    }
}
