// Stand-in for CameraX's androidx.camera.core.impl.utils.Threads (CameraX is not served): only the
// main-thread check the camera controller calls make.
package androidx.camera.core.impl.utils;

import android.os.Looper;

public final class Threads {
    private Threads() {
    }

    /** Throws unless called on the main thread, as CameraController requires. */
    public static void checkMainThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
