/*
 * Builds the common values that identify the signed-in user, app version and device: a header map,
 * a JSON parameter object, and a query string made from such an object. Token and phone come from
 * UserSession.loginData and become empty strings when there is no login. Logging runs only when
 * NativeLib's IS_OPEN_LOG flag is on, and logged text that may hold values goes through maskToken
 * first so the token shows as ***.
 */
package app.common;

import android.os.Build;
import android.util.Log;

import com.dh.base_module.bean.LoginData;
import com.dh.native_api.NativeLib;

import core.CoreUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import session.UserSession;

import device.DeviceUtils;

public abstract class H5ParamUtils {

    /**
     * A null session or a null field gives an empty string, so token and phone are always present;
     * gray is added only when NativeLib reports gray headers.
     */
    public static HashMap<String, String> getCommonHeaders() {

        HashMap<String, String> headerParams = new HashMap<>();

        LoginData session = UserSession.loginData;
        String token = session != null ? session.getToken() : null;
        headerParams.put("token", token != null ? token : "");

        LoginData loginData = UserSession.loginData;
        String phone = loginData != null ? loginData.getPhone() : null;
        headerParams.put("phone", phone != null ? phone : "");

        headerParams.put("version", DeviceUtils.getVersionName(AppContext.appContext));
        String MODEL = Build.MODEL;
        headerParams.put("model", MODEL);
        headerParams.put("platform", "Android");
        if (NativeLib.Companion.isGrayHeader()) headerParams.put("gray", "1");

        return headerParams;

    }

    /**
     * excludeToken true leaves the token key out entirely, which also makes maskToken return its
     * text unchanged for this object.
     */
    public static JSONObject buildParams(boolean excludeToken) {

        JSONObject paramsObj = new JSONObject();
        try {
            if (!excludeToken) {
                LoginData session = UserSession.loginData;
                String token = session != null ? session.getToken() : null;
                paramsObj.put("token", token != null ? token : "");
            }
            // A fixed 45, not a measured height.
            paramsObj.put("statusBarHeight", 45);
            // With baseValue 0 this is the plain current time in milliseconds.
            paramsObj.put("timeMillis", System.currentTimeMillis() + AppConstants.baseValue);
            paramsObj.put("fromApp", 1);
            paramsObj.put("appTerminal", "Android");
            // A failure to read the version name is printed and skipped, so appVersion can be
            // missing while every other key stays.
            try {
                paramsObj.put("appVersion", DeviceUtils.getVersionName(AppContext.appContext));
            } catch (Exception e) {
                e.printStackTrace();
            }
            String log = maskToken("getPublicH5Obj = " + paramsObj, paramsObj);
            if (NativeLib.Companion.getIS_OPEN_LOG()) {
                CoreUtils.logMessage(log);
                Log.d("ParamsUtil", log);
            }
            return paramsObj;
        } catch (JSONException e) {
            // JSONException from put is rethrown unchecked, so callers need no catch.
            throw new RuntimeException(e);
        }

    }

    /**
     * Joins each key and value as key=value with & between pairs, in the order the iterator gives
     * the keys, and appends values exactly as getString returns them. Example: {fromApp:1,
     * appTerminal:"Android"} gives fromApp=1&appTerminal=Android.
     */
    public static String toQueryString(JSONObject paramsObj) {

        StringBuilder paramsBuffer = new StringBuilder();
        Iterator<String> iterator = paramsObj.keys();

        while (iterator.hasNext()) {

            String key = iterator.next();
            String log = "obj key = " + key;
            if (NativeLib.Companion.getIS_OPEN_LOG()) {
                CoreUtils.logMessage(log);
                Log.d("ParamsUtil", log);
            }

            if (paramsObj.has(key)) {

                try {

                    // getString turns a number into text, so the number 45 becomes "45".
                    String value = paramsObj.getString(key);
                    String log2 = maskToken("obj key = " + key + " - value = " + value, paramsObj);
                    if (NativeLib.Companion.getIS_OPEN_LOG()) {
                        CoreUtils.logMessage(log2);
                        Log.d("ParamsUtil", log2);
                    }

                    // The separator goes only between pairs, so an empty object yields an empty
                    // string.
                    if (paramsBuffer.length() > 0) paramsBuffer.append("&");
                    paramsBuffer.append(key).append("=").append(value);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }

        String paramsStr = paramsBuffer.toString();
        String log = maskToken("obj paramsStr = " + paramsStr + "\n - paramsObj = " + paramsObj, paramsObj);
        if (NativeLib.Companion.getIS_OPEN_LOG()) {
            CoreUtils.logMessage(log);
            Log.d("ParamsUtil", log);
        }
        return paramsStr;

    }

    /** 输出日志前隐藏 token */
    private static String maskToken(String text, JSONObject paramsObj) {
        String token = paramsObj.optString("token");
        // The token is also replaced in the form with escaped slashes, because JSONObject.toString
        // writes / as \/. Example: token a/b appears as a\/b inside the printed object, and both
        // forms become ***. An empty or missing token leaves the text unchanged.
        return token.isEmpty() ? text : text.replace(token, "***").replace(token.replace("/", "\\/"), "***");
    }

}
