// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter.Resolver (concurrent-futures
// is not served): a() is attachCompleter; it keeps the completer and returns a tag for debugging.
package a1;

public interface k_2 {
    Object a(i_2 completer);
}
