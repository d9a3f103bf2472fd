// Stand-in for flutter_boost's FlutterBoostDelegate (flutter_boost is not served): the app's router for pages
// Flutter asks to open, native ones and Flutter ones.
package com.idlefish.flutterboost;

public interface FlutterBoostDelegate {
    void pushNativeRoute(j6.g_2 options);

    void pushFlutterRoute(j6.g_2 options);
}
