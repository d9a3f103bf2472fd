package callbacks;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument callback of the selector lists: a code (Integer) and the chosen item. It is a
 * Kotlin (Any?, Any?) -> Any? function, so Kotlin callbacks can stand behind it.
 */
public interface SelectCallback extends Function2<Object, Object, Object> {
}
