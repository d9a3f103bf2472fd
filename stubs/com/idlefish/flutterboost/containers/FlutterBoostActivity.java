// Stand-in for flutter_boost's FlutterBoostActivity (the Flutter embedding and flutter_boost are not served).
// It is a plain Activity: it attaches to the cached engine named in its intent, shows an empty view where the
// Flutter view would be, and tells the Dart side (through the engine's messenger, where it is recorded) which
// route to show, as flutter_boost's pushRoute does.
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class FlutterBoostActivity extends Activity {
    public static final String EXTRA_CACHED_ENGINE_ID = "cached_engine_id";
    public static final String EXTRA_DESTROY_ENGINE_WITH_ACTIVITY = "destroy_engine_with_activity";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_URL_PARAM = "url_param";
    public static final String EXTRA_UNIQUE_ID = "unique_id";
    public static final String DEFAULT_ENGINE_ID = "flutter_boost_default_engine";
    public static final String ROUTER_CHANNEL = "dev.flutter.pigeon.FlutterRouterApi";

    protected v6.c_2 flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String engineId = getIntent().getStringExtra(EXTRA_CACHED_ENGINE_ID);
        // An engine id with no engine leaves flutterEngine null and sends no route here; Flutter's
        // FlutterActivity throws when its cached engine is missing.
        flutterEngine = v6.g_2.a().a.get(engineId != null ? engineId : DEFAULT_ENGINE_ID);
        setContentView(new FrameLayout(this));
        if (flutterEngine != null) {
            Map<String, Object> route = new HashMap<>();
            route.put("pageName", getUrl());
            route.put("uniqueId", getUniqueId());
            route.put("arguments", getUrlParams());
            flutterEngine.c.Q.send(ROUTER_CHANNEL, "pushRoute", route);
        }
    }

    public v6.c_2 getFlutterEngine() {
        return flutterEngine;
    }

    public String getUrl() {
        return getIntent().getStringExtra(EXTRA_URL);
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getUrlParams() {
        Serializable params = getIntent().getSerializableExtra(EXTRA_URL_PARAM);
        return params instanceof Map ? (Map<String, Object>) params : new HashMap<>();
    }

    public String getUniqueId() {
        return getIntent().getStringExtra(EXTRA_UNIQUE_ID);
    }

    /** Builds the intent that opens a Flutter page on the cached engine (flutter_boost's builder). */
    public static class CachedEngineIntentBuilder {
        private final Class<? extends FlutterBoostActivity> activityClass;
        private boolean destroyEngineWithActivity;
        private String url;
        private HashMap<String, Object> params;
        private String uniqueId;

        public CachedEngineIntentBuilder(Class<? extends FlutterBoostActivity> activityClass) {
            this.activityClass = activityClass;
        }

        public CachedEngineIntentBuilder destroyEngineWithActivity(boolean destroy) {
            this.destroyEngineWithActivity = destroy;
            return this;
        }

        public CachedEngineIntentBuilder url(String url) {
            this.url = url;
            return this;
        }

        @SuppressWarnings("unchecked")
        public CachedEngineIntentBuilder urlParams(Map<?, ?> params) {
            this.params = params == null ? null : new HashMap<>((Map<String, Object>) params);
            return this;
        }

        public CachedEngineIntentBuilder uniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, activityClass)
                    .putExtra(EXTRA_CACHED_ENGINE_ID, DEFAULT_ENGINE_ID)
                    .putExtra(EXTRA_DESTROY_ENGINE_WITH_ACTIVITY, destroyEngineWithActivity)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_URL_PARAM, params)
                    .putExtra(EXTRA_UNIQUE_ID, uniqueId);
        }
    }
}
