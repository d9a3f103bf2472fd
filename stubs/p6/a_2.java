// Stand-in for the shrunk helper class p6.a_2 where no served library has the member under a public
// name. y() is androidx.concurrent.futures.CallbackToFutureAdapter.getFuture (not served).
package p6;

public final class a_2 {
    private a_2() {
    }

    /** Makes a future and hands its completer to the resolver; a resolver that throws fails it. */
    public static a1.l_2 y(a1.k_2 resolver) {
        a1.l_2 safeFuture = new a1.l_2();
        a1.i_2 completer = new a1.i_2(safeFuture.O);
        try {
            resolver.a(completer);
        } catch (Exception e) {
            safeFuture.O.setException(e);
        }
        return safeFuture;
    }

    /** CameraX's Threads.checkMainThread() (CameraX is not served): the camera controller is main-thread only. */
    public static void g() {
        androidx.camera.core.impl.utils.Threads.checkMainThread();
    }
}
