// Stand-in for Flutter's FlutterEngine as the shrinker left it (v6.c_2); the Flutter embedding is not served.
// c = its DartExecutor (whose messenger carries every channel), i = the navigation system channel (N = its
// method channel "flutter/navigation"), d = the activity control surface and l = the platform channel used
// when a Flutter activity attaches.
package v6;

import android.content.Context;

import io.flutter.plugin.common.MethodChannel;

public class c_2 {
    public final Context context;
    public final io.flutter.plugin.platform.h_2 platformViewsController;
    public final w6.b_2 c = new w6.b_2();
    public final NavigationChannel i;
    public final ActivityControlSurface d = new ActivityControlSurface();
    public final Object l;

    public c_2(Context context, Object flutterLoader, io.flutter.plugin.platform.h_2 platformViewsController,
            String[] dartVmArgs, boolean automaticallyRegisterPlugins, boolean waitForRestorationData,
            Object engineGroup) {
        // The loader, VM arguments and plugin flags are ignored. FlutterEngine would start the
        // Dart VM and register plugins.
        this.context = context;
        this.platformViewsController = platformViewsController;
        this.i = new NavigationChannel(new MethodChannel(c.Q, "flutter/navigation"));
        this.l = new MethodChannel(c.Q, "flutter/platform");
    }

    public static final class NavigationChannel {
        public final MethodChannel N;

        NavigationChannel(MethodChannel channel) {
            this.N = channel;
        }
    }

    /** Keeps the host a Flutter screen attached to the engine. */
    public static final class ActivityControlSurface {
        public Object attachedHost;
        public Object lifecycle;

        public void b(Object host, Object lifecycle) {
            this.attachedHost = host;
            this.lifecycle = lifecycle;
        }
    }
}
