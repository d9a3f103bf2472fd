package http.annotation;

/**
 * A type, as returned by b_2.getReturnType (the kotlin.reflect KType look-alike).
 */
public interface h_2 {
}
