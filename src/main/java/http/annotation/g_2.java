package http.annotation;

/**
 * A property: a callable (b_2) whose call reads its value (the kotlin.reflect KProperty look-alike).
 */
public interface g_2 extends b_2 {
}
