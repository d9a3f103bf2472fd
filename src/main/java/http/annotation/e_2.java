/*
 * Extends b_2 and Function with five function modifier flags.
 */
package http.annotation;

public interface e_2 extends b_2, kotlin.Function {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();
}
