/*
 * Runtime-retained annotation with one string value, empty when not given.
 */
package c9;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface g_2 {
    String value() default "";
}
