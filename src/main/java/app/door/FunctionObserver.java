package app.door;

/**
 * Wraps a function as a lifecycle observer; equality follows the wrapped function, so two wrappers
 * of one function count as the same observer.
 */
public final class FunctionObserver implements androidx.lifecycle.d0_2 {
    public final y7.l_2 function;

    public FunctionObserver(y7.l_2 function) {
        this.function = function;
    }

    @Override
    public final void a(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof androidx.lifecycle.d0_2) || !(obj instanceof FunctionObserver)) {
            return false;
        }
        return p6.a_2.b(this.function, ((FunctionObserver) obj).function);
    }

    @Override
    public final int hashCode() {
        // The hash follows the function to stay consistent with equals.
        return this.function.hashCode();
    }
}
