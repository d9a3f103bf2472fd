// Stand-in for kotlinx.coroutines' MutexImpl.CancellableContinuationWithOwner under its shrunk name
// (the served class is private): the waiter of a lock, Q being the owner it locks for.
package kotlinx.coroutines.sync;

public final class c_2 {
    public final Object Q;

    public c_2(Object owner) {
        this.Q = owner;
    }
}
