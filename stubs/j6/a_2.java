// Stand-in for flutter_boost's BoostActivityLifecycle as the shrinker left it (j6.a_2): it keeps the top
// activity on the FlutterBoost instance and, unless the app overrides it (the flag), reports foreground and
// background to the plugin when the first activity starts or the last one stops.
package j6;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class a_2 implements Application.ActivityLifecycleCallbacks {
    private final h.x2_2 boost;
    private final boolean isBackForegroundEventOverridden;
    private int activityReferences;
    private boolean isActivityChangingConfigurations;

    public a_2(h.x2_2 boost, boolean isBackForegroundEventOverridden) {
        this.boost = boost;
        this.isBackForegroundEventOverridden = isBackForegroundEventOverridden;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        boost.setCurrentActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (++activityReferences == 1 && !isActivityChangingConfigurations && !isBackForegroundEventOverridden) {
            boost.c().onForeground();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        boost.setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        isActivityChangingConfigurations = activity.isChangingConfigurations();
        if (--activityReferences == 0 && !isActivityChangingConfigurations && !isBackForegroundEventOverridden) {
            boost.c().onBackground();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (boost.currentActivity() == activity) {
            boost.setCurrentActivity(null);
        }
    }
}
