// Stand-in for Guava's com.google.common.util.concurrent.ListenableFuture (not served), under the
// shrunk name the code uses: a() is addListener.
package c5;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface a_2<V> extends Future<V> {
    /** Runs the listener on the executor once the future is done (at once if it already is). */
    void a(Runnable listener, Executor executor);
}
