package http.annotation;

import y7.l_2;

/**
 * Declares no members of its own; it only combines g_2 and l_2.
 */
public interface f_2 extends g_2, l_2 {
}
