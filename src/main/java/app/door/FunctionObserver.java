/*
 * Adapts a Kotlin Function1 to a LiveData Observer, passing each changed value straight to the
 * function. Equality and hash code follow the wrapped function, so two wrappers of the same
 * function count as one observer.
 */
package app.door;

public final class FunctionObserver implements androidx.lifecycle.Observer {
    public final kotlin.jvm.functions.Function1 function;

    public FunctionObserver(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof androidx.lifecycle.Observer) || !(obj instanceof FunctionObserver)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.function, ((FunctionObserver) obj).function);
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
