// Stand-in for flutter_boost's FlutterBoostPlugin (flutter_boost is not served): P = the app's delegate that
// opens routes; onForeground/onBackground record the app state flutter_boost would report to Dart.
package com.idlefish.flutterboost;

public class FlutterBoostPlugin {
    public FlutterBoostDelegate P;
    public boolean inBackground;

    public void onForeground() {
        inBackground = false;
    }

    public void onBackground() {
        inBackground = true;
    }
}
