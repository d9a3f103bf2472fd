package com.dh.base_module.net

import android.util.Log
import com.dh.native_api.NativeLib

/**
 * Logs the text under the tag when the app's log switch (NativeLib.IS_OPEN_LOG) is on.
 */
fun String.isLog(tag: String) {
    if (NativeLib.IS_OPEN_LOG) {
        // Printed to standard output as well as to Logcat.
        println(this)
        Log.d(tag, this)
    }
}
