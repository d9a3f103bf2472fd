package app.future;

import d.n0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Future that completes with the list of results of all the given futures.
 */
public final class FutureList implements c5.a_2 {
    public a1.i_2 callback;
    public List futures;
    public final boolean failFast;
    public final AtomicInteger remaining;
    public final a1.l_2 resultFuture;
    public ArrayList results;

    public FutureList(ArrayList arrayList, boolean failFast, Executor executor) {
        this.futures = arrayList;
        this.results = new ArrayList(arrayList.size());
        this.failFast = failFast;
        // Counts down as input futures finish; it starts at the input size, so zero inputs means
        // nothing is pending.
        this.remaining = new AtomicInteger(arrayList.size());
        this.resultFuture = p6.a_2.y(new n0_2(24, this));
        // Registered before the empty check so the completion hook is already attached when the
        // callback fires immediately.
        a(new androidx.activity.j_2(8, this), com.bumptech.glide.c_2.k());
        // With no inputs the result completes at once with an empty list and no listeners are
        // attached.
        if (this.futures.isEmpty()) {
            this.callback.b(new ArrayList(this.results));
            return;
        }
        // Pre-sizing with nulls lets listeners set results by index in any completion order; an
        // ArrayList's capacity alone does not allow set().
        for (int i = 0; i < this.futures.size(); i++) {
            this.results.add(null);
        }
        List list = this.futures;
        // Listeners are attached only after every slot exists, so a future that is already done
        // cannot write to a missing index.
        for (int i2 = 0; i2 < list.size(); i2++) {
            c5.a_2 item = (c5.a_2) list.get(i2);
            item.a(new FutureItemListener(this, i2, item), executor);
        }
    }

    @Override
    public final void a(Runnable runnable, Executor executor) {
        this.resultFuture.O.a(runnable, executor);
    }

    @Override // java.util.concurrent.Future
    public final boolean cancel(boolean mayInterruptIfRunning) {
        List list = this.futures;
        if (list != null) {
            for (c5.a_2 item : (List<c5.a_2>) list) {
                item.cancel(mayInterruptIfRunning);
            }
        }
        return this.resultFuture.cancel(mayInterruptIfRunning);
    }

    @Override // java.util.concurrent.Future
    public final Object get() {
        try {
            List<c5.a_2> list = this.futures;
            if (list != null && !isDone()) {
                Future future = null;
                // Waits for every future; with failFast the first failure stops the waiting.
                loop:
                for (c5.a_2 item : list) {
                    future = item;
                    while (!future.isDone()) {
                        try {
                            future.get();
                        } catch (Error e) {
                            throw e;
                        } catch (InterruptedException e) {
                            throw e;
                        } catch (Throwable th) {
                            if (this.failFast) {
                                break loop;
                            }
                        }
                    }
                }
            }
            return (List) this.resultFuture.O.get();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override // java.util.concurrent.Future
    public final boolean isCancelled() {
        return this.resultFuture.isCancelled();
    }

    @Override // java.util.concurrent.Future
    public final boolean isDone() {
        return this.resultFuture.O.isDone();
    }

    @Override // java.util.concurrent.Future
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, java.util.concurrent.ExecutionException, TimeoutException {
        // The timed get waits only on the combined result and does not walk the inputs.
        return (List) this.resultFuture.O.get(timeout, timeUnit);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
