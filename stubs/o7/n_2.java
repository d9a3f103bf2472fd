// Stand-in for the shrunk kotlin.collections.CollectionsKt where its member has no Java-callable
// public form: H(list) is joinToString() with its default arguments (", " separated).
package o7;

import kotlin.collections.CollectionsKt;

public final class n_2 {
    private n_2() {
    }

    public static String H(Iterable<?> items) {
        return CollectionsKt.joinToString(items, ", ", "", "", -1, "...", null);
    }
}
