/*
 * Coroutine body that reads the saved user info from shared preferences and turns it into a
 * LoginData object. The result is null when there are no preferences or when AppUtils.isEmpty
 * judges the stored text empty. The text read is logged when logging is on.
 */
package app.door;

import android.content.SharedPreferences;
import android.util.Log;

import com.dh.base_module.bean.LoginData;
import com.dh.native_api.NativeLib;

import com.google.gson.Gson;

import core.CoreUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import utils.AppUtils;

public final class LoadUserInfoTask extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The scope argument is ignored; each call gets a fresh task with arity 2 tied to the
        // given continuation.
        return new LoadUserInfoTask(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadUserInfoTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String string;
        // Rethrows a failure passed in by the coroutine machinery before any work is done.
        ResultKt.throwOnFailure(obj);
        // The shared preferences field is read right after, so the set-up call comes first.
        AppUtils.ensureInitialized();
        Object str = null;
        SharedPreferences sharedPreferences = AppUtils.sharedPreferences;
        if (sharedPreferences != null) {
            string = sharedPreferences.getString("key_user_info", "");
        } else {
            string = null;
        }
        String message = "getUserInfoBySharePreference = " + string;
        if (NativeLib.Companion.getIS_OPEN_LOG()) {
            CoreUtils.logMessage(message);
            Log.d("LoginAc", message);
        }
        if (!AppUtils.isEmpty(string)) {
            // Gson throws on text that is not valid JSON for LoginData, and that exception leaves
            // this coroutine.
            str = new Gson().fromJson(string, LoginData.class);
        }
        return str;
    }

    public LoadUserInfoTask(int i, Continuation continuation) {
        super(i, continuation);
    }
}
