// Stand-in for flutter_boost's FlutterBoost.open(options) as the shrinker left it (b2.h_2.v): the route goes
// to the app's delegate, which opens the Flutter page.
package b2;

public final class h_2 {
    private h_2() {
    }

    public static void v(j6.g_2 options) {
        j6.b_2.a.c().P.pushFlutterRoute(options);
    }
}
