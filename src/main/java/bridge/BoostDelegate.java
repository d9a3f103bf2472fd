package bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.common.AppContext;

import com.dh.door.ui.MyFlutterActivity;
import com.idlefish.flutterboost.FlutterBoostDelegate;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import java.io.Serializable;
import java.util.Map;

/**
 * The app's flutter_boost router: Flutter routes open in MyFlutterActivity on the shared engine; a native
 * route names a screen of com.dh.door.ui, which opens for result 10097 (the code MyFlutterActivity waits on).
 */
public final class BoostDelegate implements FlutterBoostDelegate {
    public static final int NATIVE_PAGE_REQUEST = 10097;

    @Override
    public void pushNativeRoute(j6.g_2 options) {
        // The current activity, if any, starts the page; without one, the application context
        // starts it in a new task.
        Activity top = j6.b_2.a.currentActivity();
        Context context = top != null ? top : AppContext.appContext;
        try {
            // The route name must be a class's simple name in com.dh.door.ui; an unknown name is
            // caught and opens nothing.
            Intent intent = new Intent(context, Class.forName("com.dh.door.ui." + options.a));
            if (options.b != null) {
                for (Object entry : options.b.entrySet()) {
                    Map.Entry<?, ?> pair = (Map.Entry<?, ?>) entry;
                    // Values that are not Serializable are not passed to the native screen.
                    if (pair.getValue() instanceof Serializable) {
                        intent.putExtra(String.valueOf(pair.getKey()), (Serializable) pair.getValue());
                    }
                }
            }
            if (top != null) {
                // Only an activity can start for result, so result 10097 comes back only in this
                // branch.
                top.startActivityForResult(intent, NATIVE_PAGE_REQUEST);
            } else {
                // Starting from a non-activity context requires NEW_TASK.
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pushFlutterRoute(j6.g_2 options) {
        Activity top = j6.b_2.a.currentActivity();
        Context context = top != null ? top : AppContext.appContext;
        // destroyEngineWithActivity(false) keeps the shared engine alive when this page closes.
        Intent intent = new FlutterBoostActivity.CachedEngineIntentBuilder(MyFlutterActivity.class)
                .destroyEngineWithActivity(false)
                .uniqueId(options.c)
                .url(options.a)
                .urlParams(options.b)
                .build(context);
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
