// Stand-in for CameraX's androidx.camera.core.impl.MutableOptionsBundle (CameraX is not served):
// the options of a use-case builder; m(option, value) is insertOption.
package androidx.camera.core.impl;

import java.util.HashMap;
import java.util.Map;

public final class MutableOptionsBundle {
    private final Map<Object, Object> options = new HashMap<>();

    public void m(Object option, Object value) {
        options.put(option, value);
    }

    public Object retrieveOption(Object option, Object defaultValue) {
        return options.containsKey(option) ? options.get(option) : defaultValue;
    }
}
