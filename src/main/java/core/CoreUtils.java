package core;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Small helpers the Java classes call where Kotlin would use its standard library: launch with
 * defaults, null-safe equality and a console log line.
 */
public final class CoreUtils {

    private CoreUtils() {
    }

    /**
     * Starts the block in the scope. As with Kotlin's default arguments, bit 1 of defaults leaves
     * the context empty and bit 2 starts the block at once (CoroutineStart.DEFAULT).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        // Only bit 1 of defaults is read, and a null context also falls back to the empty context.
        // The start mode is always CoroutineStart.DEFAULT whatever the other bits hold.
        CoroutineContext ctx = (defaults & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        return BuildersKt.launch(scope, ctx, CoroutineStart.DEFAULT, block);
    }

    public static boolean areEqual(Object first, Object second) {
        // null equals only null. Otherwise the first argument's equals decides, so areEqual(a, b)
        // can differ from areEqual(b, a) when the two equals methods disagree.
        return first == null ? second == null : first.equals(second);
    }

    /** Writes the line to standard output, next to the Log.d the callers write. */
    public static void logMessage(String message) {
        System.out.println(message);
    }

}
