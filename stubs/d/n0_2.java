// Stand-in for the shrunk merged-lambda class d.n0_2; case 24 is the resolver of FutureList's
// result: it keeps the completer in FutureList.callback (the result can be set only once).
package d;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.future.FutureList;

public final class n0_2 implements CallbackToFutureAdapter.Resolver {
    private final int kind;
    private final Object target;

    public n0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (kind) {
            case 24: {
                FutureList list = (FutureList) target;
                if (list.callback != null) {
                    throw new IllegalStateException("The result can only set once!");
                }
                list.callback = completer;
                return "ListFuture[" + list + "]";
            }
            default:
                throw new IllegalStateException("unknown lambda " + kind);
        }
    }
}
