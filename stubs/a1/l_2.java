// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter.SafeFuture (concurrent-futures
// is not served): the future handed out by p6.a_2.y; O is its delegate future.
package a1;

public final class l_2 {
    public final j_2 O = new j_2();

    public boolean cancel(boolean mayInterruptIfRunning) {
        return O.cancel(mayInterruptIfRunning);
    }

    public boolean isCancelled() {
        return O.isCancelled();
    }

}
