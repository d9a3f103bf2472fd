package http.annotation;

import kotlin.jvm.functions.Function1;

/**
 * Declares no members of its own; it only combines g_2 and Function1.
 */
public interface f_2 extends g_2, Function1 {
}
