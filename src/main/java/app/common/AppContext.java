/*
 * Holds the application Context used by the header, parameter and toast code; its static block
 * only queries NativeLib's host-test flag.
 */
package app.common;

import android.content.Context;

import com.dh.native_api.NativeLib;

public abstract class AppContext {

    public static Context appContext;

    static {
        boolean isHostTest = NativeLib.Companion.getIsHostTest();
        NativeLib.Companion.getIsHostTest();
    }

}
