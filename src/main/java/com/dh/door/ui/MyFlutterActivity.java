/*
 * Extends FlutterBoostActivity to pass barcode scan results from a native scanner back to Flutter
 * over a static MethodChannel. The scan flow is: after the camera permission result for request
 * 8896, ScanAc is started with a ZxingConfig and a title and tip. Its result returns to
 * onActivityResult under the same code and is sent through sendscancode_method. pendingScanResult,
 * when set, is the request object that receives the scanned text and is cleared after use. A
 * static instance points at the live activity. isResumed tracks the foreground state, and onResume
 * closes the screen once the user is no longer logged in.
 */
package com.dh.door.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;

import app.door.WindowFlagRunnable;
import bridge.BoostDelegate;

import com.dh.base_module.bean.ScanResult;
import com.dh.door.R;
import com.dh.native_api.NativeLib;

import com.google.gson.Gson;

import io.flutter.plugin.common.MethodChannel;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import org.json.JSONObject;

import core.CoreUtils;

import com.yzq.zxinglibrary.bean.ZxingConfig;

import utils.AppUtils;
import app.common.MessageHelper;

public final class MyFlutterActivity extends FlutterBoostActivity {
    /**
     * Set in both onCreate overloads and cleared in onDestroy, so it is non-null only between
     * those calls (or after the fallback in onResume).
     */
    public static MyFlutterActivity instance;
    /**
     * true between onResume and onPause.
     */
    public boolean isResumed;
    /**
     * The scan request whose title and type shape the scanner screen; when it is null, defaults
     * are used and a bare JSON object is sent.
     */
    public ScanResult pendingScanResult;
    /**
     * Only read in this class; when it is null, scan results are dropped without notice.
     */
    public static MethodChannel methodChannel;

    @Override
    public final void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        if (NativeLib.Companion.getIS_OPEN_LOG()) {
            Log.d("MyFlutterActivity", "MyFlutterActivityInit = onCreate");
        }
        instance = this;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (NativeLib.Companion.getIS_OPEN_LOG()) {
            Log.d("MyFlutterActivity", "MyFlutterActivityInit = onCreate");
        }
        instance = this;
        // Posted to the decor view's queue, so the WindowFlagRunnable runs after the window is set
        // up.
        getWindow().getDecorView().post(new WindowFlagRunnable(this, 1));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // 8896 is the scanner request, matching the code used in onRequestPermissionsResult.
            // Cancelled scans send nothing.
            if (requestCode == 8896) {
                if (resultCode == RESULT_OK) {
                    // data may be null even with RESULT_OK, and then the scanned content is sent
                    // as null.
                    String stringExtra = data != null ? data.getStringExtra("codedContent") : null;
                    String str = "content = " + stringExtra;
                    if (NativeLib.Companion.getIS_OPEN_LOG()) {
                        CoreUtils.logMessage(str);
                        Log.d("MyFlutterActivity", str);
                    }
                    // With a pending request, the whole ScanResult object is sent as Gson JSON.
                    // Without one, a JSON object holding only the "scanResult" text is sent.
                    ScanResult scanResult = this.pendingScanResult;
                    if (scanResult != null) {
                        scanResult.setScanResult(stringExtra);
                        MethodChannel flutterChannel = methodChannel;
                        if (flutterChannel != null) {
                            flutterChannel.invokeMethod("sendscancode_method", new Gson().toJson(scanResult), null);
                        }
                        // Cleared so that a later scan is not attributed to this request.
                        this.pendingScanResult = null;
                    } else {
                        MethodChannel flutterChannel2 = methodChannel;
                        if (flutterChannel2 != null) {
                            JSONObject jSONObject = new JSONObject();
                            jSONObject.put("scanResult", stringExtra);
                            flutterChannel2.invokeMethod("sendscancode_method", jSONObject.toString(), null);
                        }
                    }
                }
            } else if (requestCode == BoostDelegate.NATIVE_PAGE_REQUEST && resultCode == RESULT_OK) {
                // Sets the JavaScript call that AgreementAc stores, then closes this screen.
                AgreementAc.jsMethod = "javascript:completeQualityInspection()";
                finish();
            }
        } catch (Throwable thrown) {
            // JSONObject.put can throw the checked JSONException; sneakyThrow rethrows it, or any
            // other throwable, unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (NativeLib.Companion.getIS_OPEN_LOG()) {
            Log.d("MyFlutterActivity", "MyFlutterActivityInit = onDestroy");
        }
        instance = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.isResumed = false;
        if (NativeLib.Companion.getIS_OPEN_LOG()) {
            Log.d("MyFlutterActivity", "MyFlutterActivityInit = onPause");
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 8896) {
            // This continues only when exactly one permission was asked for and granted.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                int scanFlags = ScanAc.NO_FLAGS;
                ZxingConfig config = new ZxingConfig();
                config.setPlayBeep(true);
                config.setShake(true);
                config.setDecodeBarCode(true);
                config.setReactColor(R.color.white);
                config.setFrameLineColor(R.color.black);
                config.setScanLineColor(R.color.orange_FF4C00);
                config.setFullScreenScan(false);
                config.setShowbottomLayout(false);
                config.setFullScreenScan(true);
                // Title falls back to the default when there is no pending request or it has no
                // title.
                ScanResult scanResult = this.pendingScanResult;
                String scanTypeTitle;
                if (scanResult == null || (scanTypeTitle = scanResult.getScanTypeTitle()) == null) {
                    scanTypeTitle = "扫一扫条码";
                }
                String shortTip = ScanAc.DEFAULT_TIP;
                String tip = "1、打开待回收设备的拨号界面，输入*#06#获取IMEI号码。\n2、如设备有两个IMEI号码，请扫描IMEI1。\n3、如无法扫描，请返回手动输入。";
                ScanResult scanResult1 = this.pendingScanResult;
                // The long numbered tip is shown only when the scan type is exactly "2"; any other
                // type, or no request, gets ScanAc.DEFAULT_TIP.
                if (!CoreUtils.areEqual(scanResult1 != null ? scanResult1.getScanType() : null, "2")) {
                    tip = shortTip;
                }
                ScanResult scanResult2 = this.pendingScanResult;
                String scanType = scanResult2 != null ? scanResult2.getScanType() : null;
                Intent intent = new Intent(this, ScanAc.class);
                intent.putExtra("zxingConfig", config);
                intent.putExtra("key_for_scan_title", scanTypeTitle);
                intent.putExtra("key_scan_type", scanType);
                intent.putExtra("key_scan_tip", tip);
                // Reuses 8896, so the scanner's result is handled by the 8896 branch of
                // onActivityResult.
                startActivityForResult(intent, 8896);
            } else {
                // A denied or incomplete grant only shows a toast, and no scanner is opened.
                MessageHelper.INSTANCE.showToast("请授予相机权限");
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.isResumed = true;
        if (NativeLib.Companion.getIS_OPEN_LOG()) {
            Log.d("MyFlutterActivity", "MyFlutterActivityInit = onResume");
        }

        try {
            // Runs the WindowFlagRunnable one second after resuming; if posting throws, the error
            // is printed and instance is set again.
            getWindow().getDecorView().postDelayed(new WindowFlagRunnable(this, 0), 1000L);
        } catch(Exception e) {
            e.printStackTrace();
            instance = this;
        }
        // Checked on every resume: once the user is no longer logged in, a toast is shown and this
        // screen finishes.
        if (!AppUtils.isLoggedIn()) {
            MessageHelper.INSTANCE.showToast("已退出登录");
            finish();
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
