package http.annotation;

/**
 * An element that can carry annotations; the root of the callable contract of b_2 (the
 * kotlin.reflect KAnnotatedElement look-alike).
 */
public interface a_2 {
}
