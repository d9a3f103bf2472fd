// Stand-in for flutter_boost's FlutterBoost.instance() holder as the shrinker left it (j6.b_2): a = the one
// FlutterBoost.
package j6;

public final class b_2 {
    public static final h.x2_2 a = new h.x2_2();

    private b_2() {
    }
}
