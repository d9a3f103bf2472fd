// Stand-in for Flutter's PlatformPlugin as the shrinker left it (io.flutter.plugin.platform.d_2):
// ctor(activity, platformChannel, delegate); b() = updateSystemUiOverlays.
package io.flutter.plugin.platform;

public class d_2 {
    public final Object activity;
    public final Object platformChannel;
    public final Object delegate;
    public int overlayUpdates;
    private c7.f_2 handler;

    public d_2(Object activity, Object platformChannel, Object delegate) {
        this.activity = activity;
        this.platformChannel = platformChannel;
        this.delegate = delegate;
    }

    private void a(c7.f_2 handler) {
        this.handler = handler;
    }

    public void b() {
        overlayUpdates++;
    }
}
