// Stand-in for Flutter's PlatformViewsController as the shrinker left it (io.flutter.plugin.platform.h_2);
// f(boolean) switches the synchronisation of platform views to the Flutter frame.
package io.flutter.plugin.platform;

public class h_2 {
    public boolean synchronizeToNativeViewHierarchy = true;

    public void f(boolean yes) {
        this.synchronizeToNativeViewHierarchy = yes;
    }
}
