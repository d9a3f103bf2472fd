/*
 * Four visibility levels, ordered by ordinal from public to private.
 */
package http.annotation;

public enum i_2 {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE
}
