package app.future;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * Runs when one input future of a FutureList is done: stores its value at its index, and when the
 * last input is done, completes the list's result with a copy of all the values. With failFast a
 * failed input fails the result and a cancelled one cancels it; without it the value stays null.
 */
public final class FutureItemListener implements Runnable {
    private final FutureList list;
    private final int index;
    private final ListenableFuture future;

    public FutureItemListener(FutureList list, int index, ListenableFuture future) {
        this.list = list;
        this.index = index;
        this.future = future;
    }

    @Override
    public void run() {
        List localValues = list.results;
        // The list was completed early or its values are gone. With failFast this follows a
        // failure and the value is dropped; without it the result completed too soon.
        if (list.isDone() || localValues == null) {
            if (!list.failFast) {
                throw new IllegalStateException("Future was done before all dependencies completed");
            }
            return;
        }
        try {
            // This runs as the future's listener, so the input must already be complete.
            if (!future.isDone()) {
                throw new IllegalStateException("Tried to set value from future which is not done");
            }
            // Storing by index keeps the values in input order.
            localValues.set(index, getUninterruptibly());
        } catch (CancellationException e) {
            if (list.failFast) {
                list.cancel(false);
            }
        } catch (ExecutionException e) {
            if (list.failFast) {
                list.callback.setException(e.getCause());
            }
        } catch (RuntimeException e) {
            if (list.failFast) {
                list.callback.setException(e);
            }
        } catch (Error e) {
            // An Error always fails the result, with or without failFast.
            list.callback.setException(e);
        } finally {
            // Each input counts down once, whatever its outcome; with 3 inputs, the third listener
            // to finish sees 0 and completes the result.
            int newRemaining = list.remaining.decrementAndGet();
            if (newRemaining < 0) {
                throw new IllegalStateException("Less than 0 remaining futures");
            }
            if (newRemaining == 0) {
                localValues = list.results;
                if (localValues != null) {
                    // A copy, so the result's list stays as it is if results changes later.
                    list.callback.set(new ArrayList(localValues));
                } else if (!list.isDone()) {
                    throw new IllegalStateException();
                }
            }
        }
    }

    /** The value of the done input, waiting through interrupts and keeping the interrupt flag. */
    private Object getUninterruptibly() throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    // The input is done, so get returns at once; the loop repeats only after an
                    // interrupt.
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                // The interrupt is restored for the caller once the value is in.
                Thread.currentThread().interrupt();
            }
        }
    }
}
