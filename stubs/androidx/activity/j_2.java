// Stand-in for the shrunk merged-lambda class androidx.activity.j_2 (not part of the served
// androidx.activity); case 8 runs when FutureList's result is done and drops its inputs and results.
package androidx.activity;

import app.future.FutureList;

public final class j_2 implements Runnable {
    private final int kind;
    private final Object target;

    public j_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8: {
                FutureList list = (FutureList) target;
                list.results = null;
                list.futures = null;
                return;
            }
            default:
                throw new IllegalStateException("unknown lambda " + kind);
        }
    }
}
