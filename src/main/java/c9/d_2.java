/*
 * Runtime-retained annotation with one boolean flag, encoded, false by default.
 */
package c9;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface d_2 {
    boolean encoded() default false;
}
