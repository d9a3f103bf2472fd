// Stand-in for the app's native library (com.dh.native_api), which is not part of this project and hides
// the hosts and paths. Here the host is the setting "door.host" (a system property; by default the
// stand-in server on this machine) and each path is the name of its own member, which that server serves;
// the H5 paths end in "?" because the callers append their query string to them.
package com.dh.native_api

class NativeLib {
    companion object {
        private val host: String
            get() = System.getProperty("door.host", "http://127.0.0.1:8686/")

        val IS_OPEN_LOG: Boolean
            get() = java.lang.Boolean.getBoolean("door.log")

        fun getIsHostTest(): Boolean = java.lang.Boolean.getBoolean("door.hostTest")

        fun isGrayHeader(): Boolean = java.lang.Boolean.getBoolean("door.gray")

        fun getDetectionHost(): String = host

        fun getHuiShowH5Path(): String = host + "getHuiShowH5Path?"

        val agreementOnePath: String
            get() = host + "agreementOnePath?"

        val agreementTwoPath: String
            get() = host + "agreementTwoPath?"

        val agreementThreePath: String
            get() = host + "agreementThreePath?"

        fun getLoginPath(): String = "getLoginPath"

        fun getLogoutPath(): String = "getLogoutPath"

        fun getVerifyCodePath(): String = "getVerifyCodePath"

        fun deleteAccountPath(): String = "deleteAccountPath"

        fun getPhotoHolderList(): String = "getPhotoHolderList"

        fun getUploadParamsFile(): String = "getUploadParamsFile"

        fun getDetectUploadParams(): String = "getDetectUploadParams"
    }
}
