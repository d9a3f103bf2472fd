// Stand-in for kotlinx.coroutines' MutexImpl under its shrunk name (the served class keeps the member
// internal): a mutex whose b(owner) is unlock(owner).
package kotlinx.coroutines.sync;

public final class g_2 {
    public final Mutex mutex;

    public g_2(Mutex mutex) {
        this.mutex = mutex;
    }

    public void b(Object owner) {
        mutex.unlock(owner);
    }
}
