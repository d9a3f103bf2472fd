// Stand-in for Flutter's FlutterEngineCache as the shrinker left it (v6.g_2): a() = getInstance(), field a =
// the engines by id.
package v6;

import java.util.HashMap;
import java.util.Map;

public final class g_2 {
    private static g_2 instance;

    public final Map<String, c_2> a = new HashMap<>();

    public static synchronized g_2 a() {
        if (instance == null) {
            instance = new g_2();
        }
        return instance;
    }
}
