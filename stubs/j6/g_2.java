// Stand-in for flutter_boost's FlutterBoostRouteOptions as the shrinker left it (j6.g_2): a = pageName,
// b = arguments, c = uniqueId.
package j6;

import java.util.Map;

public class g_2 {
    public String a;
    public Map b;
    public String c;
}
