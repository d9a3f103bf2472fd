/*
 * Builds Retrofit GET and POST calls that carry the session token, the current time in
 * milliseconds, the device id and the device model. It executes each call on the IO dispatcher and
 * hands the raw body string to a callback on the main thread. The public endpoint methods turn
 * that string into a bean with Gson, and every parsed bean passes through a code check that can
 * clear the login and notify the shared `callback`. All state is static: one lazily created
 * request interface and that listener. `AppContext.appContext` must be set before the first
 * request.
 */
package com.dh.base_module.net

import android.os.Build
import com.dh.base_module.bean.BaseBean
import com.dh.base_module.bean.OSSUpload
import com.dh.base_module.bean.PositionHolder
import com.dh.base_module.bean.PublicBean
import com.dh.base_module.net.cookie.InternetStatus
import com.dh.native_api.NativeLib
import com.google.gson.Gson
import app.common.AppContext
import utils.AppUtils
import app.common.MessageHelper
import device.DeviceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import session.UserSession

/**
 * 服务器请求辅助类
 */
class NetEngine {
    /**
     * Everything lives in the companion, so the request interface and the listener are shared by
     * every caller in the process.
     */
    companion object {
        private const val TAG = "NetEngine"
        /**
         * Null until the first `getRequestInterface` call, which stores the created interface
         * here; later calls reuse it.
         */
        private var mRequestInterface: RetrofitRequestInterface? = null

        /** 加入异常处理器 处理公共的网络请求错误码 */
        var callback: ((Any) -> Unit)? = null

        /**
         * 检查是否有网络
         */
        private fun checkInternet() {
            // This check is launched asynchronously and only shows a toast. It does not stop the
            // call from being built; `dealWithCallback` is what skips execution when offline.
            CoroutineScope(Dispatchers.Main).launch {
                if (AppContext.appContext?.let {
                        InternetStatus.isNetAvailable(it)
                    } == false) {
                    MessageHelper.INSTANCE.showToast("请检查网络连接~")
                }
            }
        }

        /**
         * 辅助去请求服务器
         * @param urlPath 请求公共路径
         */
        private fun getCall(urlPath: String): Call<ResponseBody> {
            checkInternet()
            // Arguments go in the order the interface declares them: the token (null when there is
            // no login data), the millisecond time as a string, an empty string, the device id,
            // `Build.MODEL`, and then the path.
            return getRequestInterface().getRequest(
                UserSession.getLoginData()?.token,
                "" + System.currentTimeMillis(),
                "",
                DeviceUtils.getDeviceId(AppContext.appContext),
                Build.MODEL,
                urlPath
            )
        }

        /**
         * 初始化 RetrofitRequestInterface
         */
        private fun getRequestInterface(): RetrofitRequestInterface {
            // Lazily creates the Retrofit interface from the app context on first use and caches
            // it in `mRequestInterface`.
            var requestInterface: RetrofitRequestInterface? = mRequestInterface
            if (requestInterface == null) {
                // Throws if AppContext.appContext has not been set before the first request.
                val retrofit = RetrofitUtil.getRetrofitInstance(AppContext.appContext!!)
                requestInterface = retrofit.create(RetrofitRequestInterface::class.java)
                requestInterface?.let {
                    mRequestInterface = requestInterface
                }
            }
            return requestInterface!!
        }

        /**
         * 辅助去请求服务器
         * @param urlPath 请求公共路径
         * @param data 请求参数
         */
        private fun postCall(urlPath: String, data: String): Call<ResponseBody> {
            checkInternet()
            return getRequestInterface().postRequest(
                UserSession.getLoginData()?.token,
                "" + System.currentTimeMillis(),
                "",
                DeviceUtils.getDeviceId(AppContext.appContext),
                Build.MODEL,
                urlPath,
                data
            )
        }

        /**
         * 执行请求
         * @param call 请求任务
         * @param callback 回调结果
         */
        private fun dealWithCallback(
            call: Call<ResponseBody>?,
            callback: ((String) -> Unit)?
        ) {
            // If `appContext` is null, `let` yields null, and `null == false` is false, so the
            // request still runs. Only a definite "no network" answer takes this branch.
            if (AppContext.appContext?.let {
                    InternetStatus.isNetAvailable(it)
                } == false) {
                MessageHelper.INSTANCE.showToast("请检查网络连接")
                // When offline, the callback still fires, with an empty string, so the caller's
                // parser falls back to an empty bean. The call itself is never executed.
                CoroutineScope(Dispatchers.Main).launch {
                    callback?.invoke("")
                }
                return
            }

            // Starts on Main so the callback runs on the main thread; `dealWithCall` switches to
            // IO for the blocking `execute()`.
            CoroutineScope(Dispatchers.Main).launch {
                val result: String = dealWithCall(call)
                callback?.invoke(result)
            }
        }

        /**
         * 执行请求
         * @param call 请求任务
         */
        suspend fun dealWithCall(call: Call<ResponseBody>?): String {
            return withContext(Dispatchers.IO) {
                try {
                    var str: String? = null
                    // A null call yields a null response, and the method ends up returning "".
                    val response = call?.execute()
                    val responseBody: ResponseBody? = response?.body()
                    responseBody?.let {
                        str = responseBody.string()
                    }
                    // For a non-2xx response, for example a 500, `body()` is null, so the error
                    // body text is returned instead. If neither body exists, the result is "".
                    if (str == null || responseBody == null) {
                        str = response?.errorBody()?.string()
                        if (str == null) {
                            str = ""
                        }
                    }
                    "dealWithCall = $str".isLog(TAG)
                    str
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    val erroMsg = "网络请求异常 请检查网络连接\n-> " + e.message +
                            " \n-> " + e.javaClass.name +
                            " \n-> " + e.javaClass.simpleName +
                            " \n-> " + e.javaClass.typeName
                    MessageHelper.INSTANCE.showToast(erroMsg)
                    "dealWithCall = $erroMsg".isLog(TAG)
                    ""
                }
            }
        }

        /**
         * 登录
         * @param params 参数
         * @param callback 回调结果
         */
        fun login(params: String, callback: ((com.dh.base_module.bean.Login) -> Unit)?): Call<ResponseBody> {
            // The returned call is the same instance that `dealWithCall` executes on IO. It has
            // already been handed to execution by the time the caller receives it.
            var call: Call<ResponseBody> = postCall(NativeLib.getLoginPath(), params)
            dealWithCallback(call) {
                callback?.invoke(
                    parseJson(
                        it,
                        com.dh.base_module.bean.Login::class.java
                    )
                )
            }
            return call
        }

        /**
         * 注销用户
         * @param params 参数
         * @param callback 回调结果
         */
        fun deleteAccount(params: String, callback: ((PublicBean) -> Unit)?): Call<ResponseBody> {
            var call: Call<ResponseBody> = postCall(NativeLib.deleteAccountPath(), params)
            dealWithCallback(call) {
                ("deleteAccount = $it").isLog(TAG)
                callback?.invoke(parseJson(it, PublicBean::class.java))
            }
            return call
        }

        /**
         * 登出
         * @param params 参数
         * @param callback 回调结果
         */
        fun logout(params: String, callback: ((PublicBean) -> Unit)?): Call<ResponseBody> {
            // Logout is a GET, and `params` is concatenated directly onto the path, so it must
            // already be in URL form.
            var call: Call<ResponseBody> = getCall(NativeLib.getLogoutPath() + params)
            dealWithCallback(call) {
                callback?.invoke(parseJson(it, PublicBean::class.java))
            }
            return call
        }

        /**
         * 获取验证码
         * @param params 参数
         * @param callback 回调结果
         */
        fun getVerifyCode(params: String, callback: ((Any) -> Unit)?): Call<ResponseBody> {
            var call: Call<ResponseBody> = postCall(NativeLib.getVerifyCodePath(), params)
            dealWithCallback(call) {
                callback?.invoke(parseJson(it, PublicBean::class.java))
            }
            return call
        }

        /**
         * 获取OSS上传参数
         * @param params 参数
         * @param callback 回调结果
         */
        fun getOssUploadParams(params: String, callback: ((Any) -> Unit)?): Call<ResponseBody> {
            var call: Call<ResponseBody> = postCall(NativeLib.getUploadParamsFile(), params)
            dealWithCallback(call) {
                callback?.invoke(parseJson(it, OSSUpload::class.java))
            }
            return call
        }

        /**
         * 获取照片位置列表
         * @param jo 参数
         * @param callback 回调结果
         */
        fun getPhotoHolderList(jo: String, callback: ((PositionHolder) -> Unit)?): Call<ResponseBody> {
            var call: Call<ResponseBody> = postCall(NativeLib.getPhotoHolderList(), jo)
            dealWithCallback(call) {
                callback?.invoke(parseJson(it, PositionHolder::class.java))
            }
            return call
        }

        /**
         * 上传检测参数
         * @param params 参数
         * @param callback 回调结果
         */
        fun getDetectUploadParamsResult(
            params: JSONObject,
            callback: ((Any) -> Unit)?
        ): Call<ResponseBody> {
            var call: Call<ResponseBody> =
                postCall(NativeLib.getDetectUploadParams(), params.toString())
            dealWithCallback(call) {
                callback?.invoke(parseJson(it, PublicBean::class.java))
            }
            return call
        }

        /**
         * 数据解析
         * @param data 需要解析的参数
         * @param targetClass 解析目标器
         * @return data 解析后的具体值
         */
        fun <T> parseJson(data: String?, targetClass: Class<T>?): T {
            try {
                // Gson returns null for empty input, so an offline "" skips this return and
                // reaches the fallback below.
                var str: T? = Gson().fromJson(data, targetClass)
                if (str != null) {
                    try {
                        // The cast fails for target classes that are not `BaseBean`; that
                        // exception is caught, and the bean is still returned.
                        onCheckLoginError(str as BaseBean?)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    return str as T
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                MessageHelper.INSTANCE.showToast("${e.message?:""}")
            }


            // The fallback keeps only `code` and `message` from the raw text. For example,
            // `{"code":2002005,"message":"m","data":5}` becomes
            // `{"code":"2002005","message":"m"}`, because `getString` turns a number into text.
            var json: JSONObject? = JSONObject()
            var jsonStr: String = "{}"
            // Empty or null data becomes `{}`, which Gson turns into an instance with null fields
            // instead of null.
            if (!AppUtils.isEmpty(data) && data != null) {
                jsonStr = data
            }

            "parseJson = $data \n = jsonStr = $jsonStr".isLog(TAG)
            try {
                val jsonObject = JSONObject(jsonStr)
                if (jsonObject.has("code")) {
                    json?.put("code", jsonObject.getString("code"))
                }
                if (jsonObject.has("message")) {
                    json?.put("message", jsonObject.getString("message"))
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            var str: T? = Gson().fromJson(json.toString(), targetClass)
            try {
                // This cast has no `?`, but a non-`BaseBean` target only produces a caught
                // exception.
                onCheckLoginError(str as BaseBean)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return str as T
        }

        /**
         * 错误码判断
         */
        private fun onCheckLoginError(baseBean: BaseBean?) {
            "onCheckLoginError = ${baseBean?.code} - ${baseBean?.message}".isLog(TAG)
            // These three codes clear the stored login data and call the shared listener with 0.
            // Any other code, or a null bean, does nothing.
            when (baseBean?.code) {
                "2001004", "2002005", "2002006" -> {
                    AppUtils.setLoginData(null)
                    callback?.invoke(0)
                }
            }
        }
    }
}
