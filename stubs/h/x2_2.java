// Stand-in for flutter_boost's FlutterBoost singleton as the shrinker left it (h.x2_2): a =
// isBackForegroundEventOverridden, c() = getPlugin(); it also keeps the top activity, which the lifecycle
// callbacks (j6.a_2) track.
package h;

import android.app.Activity;

import com.idlefish.flutterboost.FlutterBoostPlugin;

public final class x2_2 {
    public boolean a;
    private final FlutterBoostPlugin plugin = new FlutterBoostPlugin();
    private Activity topActivity;

    public FlutterBoostPlugin c() {
        return plugin;
    }

    public Activity currentActivity() {
        return topActivity;
    }

    public void setCurrentActivity(Activity activity) {
        this.topActivity = activity;
    }
}
