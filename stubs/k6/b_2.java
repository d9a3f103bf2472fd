// Stand-in for flutter_boost's Flutter screen delegate as the shrinker left it (k6.b_2): O = the host holding
// the engine (O.b), P = the lifecycle handed to the engine, T = the Flutter view's parent, U = the Flutter view
// (a(engine) = attachToFlutterEngine), V = the platform plugin, X = whether attached, Y = the platform message
// handler.
package k6;

public class b_2 {
    public Host O;
    public Object P;
    public Object T;
    public FlutterView U;
    public io.flutter.plugin.platform.d_2 V;
    public boolean X;
    public c7.f_2 Y;

    public static class Host {
        public v6.c_2 b;
    }

    public static class FlutterView {
        public v6.c_2 attachedEngine;

        public void a(v6.c_2 engine) {
            this.attachedEngine = engine;
        }
    }
}
