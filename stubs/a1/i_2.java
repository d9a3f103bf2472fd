// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter.Completer (concurrent-futures
// is not served): completes the future made by p6.a_2.y. b() is set.
package a1;

public final class i_2 {
    final j_2 future;

    public i_2(j_2 future) {
        this.future = future;
    }

    public boolean b(Object value) {
        return future.set(value);
    }

    public boolean setException(Throwable failure) {
        return future.setException(failure);
    }
}
