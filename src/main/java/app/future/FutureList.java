/*
 * Combines a list of futures into one future whose value is a list of their results, in input
 * order. The combined future comes from CallbackToFutureAdapter, and callback is the completer
 * other code finishes it through. Each input gets a listener that knows its index, and remaining
 * starts at the input count. cancel, isDone and the waits all go through resultFuture.
 */
package app.future;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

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
public final class FutureList implements ListenableFuture {
    public CallbackToFutureAdapter.Completer callback;
    public List futures;
    /**
     * With failFast, get stops waiting on the inputs at the first one that fails.
     */
    public final boolean failFast;
    public final AtomicInteger remaining;
    public final ListenableFuture resultFuture;
    public ArrayList results;

    public FutureList(ArrayList arrayList, boolean failFast, Executor executor) {
        this.futures = arrayList;
        // Capacity only; the list stays empty until the null slots are added below.
        this.results = new ArrayList(arrayList.size());
        this.failFast = failFast;
        this.remaining = new AtomicInteger(arrayList.size());
        // getFuture runs its resolver at once, and the empty-list branch below uses callback right
        // away.
        this.resultFuture = CallbackToFutureAdapter.getFuture(new n0_2(24, this));
        addListener(new androidx.activity.j_2(8, this), CameraXExecutors.directExecutor());
        // An empty input list completes at once with an empty list, and no listeners are added.
        if (this.futures.isEmpty()) {
            this.callback.set(new ArrayList(this.results));
            return;
        }
        // One null slot per input, so a result can be stored at its index in any order; with three
        // inputs the list is [null, null, null].
        for (int i = 0; i < this.futures.size(); i++) {
            this.results.add(null);
        }
        List list = this.futures;
        for (int i2 = 0; i2 < list.size(); i2++) {
            ListenableFuture item = (ListenableFuture) list.get(i2);
            // Each listener runs on the given executor and gets its index, so the second input
            // fills slot 1.
            item.addListener(new FutureItemListener(this, i2, item), executor);
        }
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.resultFuture.addListener(runnable, executor);
    }

    @Override // java.util.concurrent.Future
    public final boolean cancel(boolean mayInterruptIfRunning) {
        List list = this.futures;
        if (list != null) {
            for (ListenableFuture item : (List<ListenableFuture>) list) {
                item.cancel(mayInterruptIfRunning);
            }
        }
        // Every input is cancelled first, then the combined future; the return value is that of
        // the combined future alone.
        return this.resultFuture.cancel(mayInterruptIfRunning);
    }

    @Override // java.util.concurrent.Future
    public final Object get() {
        try {
            List<ListenableFuture> list = this.futures;
            if (list != null && !isDone()) {
                Future future = null;
                // Waits for every future; with failFast the first failure stops the waiting.
                loop:
                for (ListenableFuture item : list) {
                    future = item;
                    while (!future.isDone()) {
                        try {
                            // Errors and interrupts leave at once; other failures are swallowed
                            // here, and the combined future's own get reports the outcome.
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
            return (List) this.resultFuture.get();
        } catch (Throwable t) {
            // Any throwable, checked ones included, leaves get unchanged, even though get declares
            // none.
            throw rethrow(t);
        }
    }

    @Override // java.util.concurrent.Future
    public final boolean isCancelled() {
        return this.resultFuture.isCancelled();
    }

    @Override // java.util.concurrent.Future
    public final boolean isDone() {
        return this.resultFuture.isDone();
    }

    @Override // java.util.concurrent.Future
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, java.util.concurrent.ExecutionException, TimeoutException {
        // Unlike get(), this wait does not first wait on each input.
        return (List) this.resultFuture.get(timeout, timeUnit);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // T is inferred as RuntimeException at the call site, and the cast is unchecked, so the
        // original throwable is thrown as is.
        throw (T) th;
    }
}
