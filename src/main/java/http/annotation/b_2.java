/*
 * Describes a callable member that can be invoked with positional arguments or a map of arguments.
 * It exposes parameters, return type, type parameters, visibility and abstract, final or open
 * flags.
 */
package http.annotation;

import java.util.List;
import java.util.Map;

public interface b_2 extends a_2 {
    Object call(Object... args);

    Object callBy(Map args);

    List getParameters();

    h_2 getReturnType();

    List getTypeParameters();

    i_2 getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();
}
