/*
 * Runs at process start to publish the application context, reuse or create the cached object kept
 * under "flutter_boost_default_engine", and open a Flutter MethodChannel on it that sends the
 * detection host and then waits for calls. The channel is stored in
 * MyFlutterActivity.methodChannel, and a lifecycle listener built from boost is registered last.
 */
package com.dh.door.base;

import android.app.Application;
import android.util.Log;

import bridge.BoostDelegate;

import io.flutter.plugin.common.MethodChannel;

import com.dh.door.ui.MyFlutterActivity;
import com.dh.native_api.NativeLib;

import app.door.FlutterChannelHandler;

import core.CoreUtils;

import h.x2_2;

import java.util.Objects;

import q6.g_2;

import app.common.AppContext;

import v6.c_2;

import w6.a_2;

public final class DoorApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        AppContext.appContext = this;

        MyFlutterActivity instance = MyFlutterActivity.instance;
        x2_2 boost = j6.b_2.a;
        BoostDelegate delegate = new BoostDelegate();
        Objects.requireNonNull(boost);
        boost.a = false;

        g_2.a = false;
        // A cached instance is reused; only when the lookup returns null is a new one built and
        // put back, so later lookups by this key get the same object.
        c_2 engine = (c_2) v6.g_2
                .a()
                .a.get("flutter_boost_default_engine");
        if (engine == null) {
            if (engine == null) {
                engine = new c_2(this, null, new io.flutter.plugin.platform.h_2(), null, true, false, null);
            }
            v6.g_2
                .a()
                .a.put("flutter_boost_default_engine", engine);
        }
        w6.b_2 dartExecutor = engine.c;
        // The route "/" and the "main" entry are sent only while dartExecutor.R is false.
        if (!dartExecutor.R) {
            engine.i.N.invokeMethod("setInitialRoute", "/", null);
            dartExecutor.a(
                    new a_2((String) t6.a_2.a().a.d.e, "main"), null);
        }
        MethodChannel channel = new MethodChannel(dartExecutor.Q, "listen_flutterAndNative_channel_name");
        String currentHost = NativeLib.Companion.getDetectionHost();
        String init = "currentHost = " + currentHost;
        if (NativeLib.Companion.getIS_OPEN_LOG()) {
            CoreUtils.logMessage(init);
            Log.d("MyFlutterActivity", init);
        }
        // Sent before the handler is set, with a null result callback, so any reply is ignored.
        channel.invokeMethod("init_host_method", currentHost, null);
        // 监听到数据后自动回调
        channel.setMethodCallHandler(new FlutterChannelHandler());
        MyFlutterActivity.methodChannel = channel;
        String msg = "engine = " + MyFlutterActivity.methodChannel;
        if (NativeLib.Companion.getIS_OPEN_LOG()) {
            CoreUtils.logMessage(msg);
            Log.d("MyFlutterActivity", msg);
        }

        boost
                .c().P = delegate;
        boolean flag = boost.a;
        j6.a_2 listener = new j6.a_2(boost, flag);
        registerActivityLifecycleCallbacks(listener);

    }
}
