package com.dh.door.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dh.base_module.scan.NewViewfinderView;
import com.dh.base_module.view.ActionClickListener;
import com.dh.base_module.view.PictureViewPagerPop;
import com.dh.door.R;
import com.dh.native_api.NativeLib;
import com.google.zxing.Result;
import com.yzq.zxinglibrary.view.ViewfinderView;

import java.io.IOException;

import app.door.RunnableTask;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.yzq.zxinglibrary.bean.ZxingConfig;

import utils.AppUtils;

/**
 * Code scanner opened for a result by MyFlutterActivity (request 8896). Extras: "zxingConfig" (the scanner
 * options), "key_for_scan_title", "key_scan_type" ("1" or "2" choose the example picture, "2" = IMEI) and
 * "key_scan_tip" (shown under the frame). The scanned text goes back as "codedContent" with RESULT_OK.
 * While nothing is found, the tip is toasted after a while, then a hint to go back and type the code by hand.
 */
public final class ScanAc extends n6.a_2 implements SurfaceHolder.Callback, View.OnClickListener {
    public static final int NO_FLAGS = 0;
    public static int defaultType = 0;
    public static final String DEFAULT_TIP = "如无法扫描，请返回手动输入";
    /** Time without a result before the first tip is toasted. */
    public static final long TIP_DELAY_MS = 6000L;

    public View rootView;
    public TextView tipView;
    public String firstTip = DEFAULT_TIP;
    /**
     * A single instance, so removeCallbacks in onResume and onPause cancels the pending tip.
     */
    public final Runnable tipTask = new RunnableTask(1, this);
    public final Lazy<PictureViewPagerPop> picturePop = LazyKt.lazy(() -> new PictureViewPagerPop(this));

    private SurfaceView surfaceView;
    private NewViewfinderView viewfinderView;
    private ImageView flashLightIcon;
    private TextView flashLightText;
    private View flashLightLayout;
    private boolean hasSurface;
    private n6.f_2 inactivityTimer;
    private n6.b_2 beepManager;
    private p6.d_2 cameraManager;
    private n6.c_2 captureHandler;
    private SurfaceHolder surfaceHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake for as long as the scanner is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setStatusBarColor(Color.BLACK);
        // A bad extra can throw while it is read. A config that is missing or unreadable falls
        // back to a default ZxingConfig.
        try {
            l0 = (ZxingConfig) getIntent().getSerializableExtra("zxingConfig");
        } catch (RuntimeException e) {
            Log.i("config", e.toString());
        }
        if (l0 == null) {
            l0 = new ZxingConfig();
        }
        setContentView(R.layout.ac_scan);
        rootView = findViewById(R.id.scan_root);
        surfaceView = findViewById(R.id.preview_view);
        viewfinderView = findViewById(R.id.viewfinder_view);
        viewfinderView.setZxingConfig(l0);
        findViewById(R.id.back_iv).setOnClickListener(this);
        findViewById(R.id.input_tv).setOnClickListener(this);
        findViewById(R.id.example_tv).setOnClickListener(new ActionClickListener(5, this));
        flashLightIcon = findViewById(R.id.flash_iv);
        flashLightText = findViewById(R.id.flash_tv);
        flashLightLayout = findViewById(R.id.flash_layout);
        flashLightLayout.setOnClickListener(this);
        // The flash toggle shows only when the config asks for it and the device reports
        // FEATURE_CAMERA_FLASH.
        flashLightLayout.setVisibility(l0.isShowFlashLight() && hasFlash() ? View.VISIBLE : View.GONE);
        findViewById(R.id.bottom_layout).setVisibility(l0.isShowbottomLayout() ? View.VISIBLE : View.GONE);
        flashLightText.setText("打开手电筒");

        String title = getIntent().getStringExtra("key_for_scan_title");
        // Without a title extra, the layout's own title stays.
        if (!AppUtils.isEmpty(title)) {
            ((TextView) findViewById(R.id.title_tv)).setText(title);
        }
        String tip = getIntent().getStringExtra("key_scan_tip");
        if (!AppUtils.isEmpty(tip)) {
            firstTip = tip;
        }
        tipView = findViewById(R.id.tip_tv);
        tipView.setText(firstTip);
        if (NativeLib.Companion.getIS_OPEN_LOG()) {
            Log.d("ScanAc", "title = " + title + " type = " + getIntent().getStringExtra("key_scan_type"));
        }

        hasSurface = false;
        inactivityTimer = new n6.f_2(this);
        beepManager = new n6.b_2(this);
        beepManager.P = l0.isPlayBeep();
        beepManager.Q = l0.isShake();
    }

    private boolean hasFlash() {
        PackageManager packageManager = getPackageManager();
        FeatureInfo[] features = packageManager == null ? null : packageManager.getSystemAvailableFeatures();
        if (features == null) {
            return false;
        }
        for (FeatureInfo info : features) {
            if (info != null && PackageManager.FEATURE_CAMERA_FLASH.equals(info.name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.flash_layout) {
            if (cameraManager != null) {
                cameraManager.g(captureHandler);
            }
        } else if (id == R.id.back_iv || id == R.id.input_tv) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new cameraManager is made on every resume, and captureHandler is dropped, so
        // initCamera builds a fresh handler for it.
        cameraManager = new p6.d_2(getApplication(), l0);
        captureHandler = null;
        surfaceHolder = surfaceView.getHolder();
        // If the surface survived the pause, the camera starts now. Otherwise surfaceCreated
        // starts it once the surface exists.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
        }
        beepManager.p();
        inactivityTimer.d();
        // The tips start again from the first one each time the screen comes back.
        tipView.removeCallbacks(tipTask);
        tipView.setTag(firstTip);
        tipView.postDelayed(tipTask, TIP_DELAY_MS);
    }

    @Override
    protected void onPause() {
        // Stops the pending tip so that no toast appears while the screen is paused.
        tipView.removeCallbacks(tipTask);
        if (captureHandler != null) {
            captureHandler.a();
            captureHandler = null;
        }
        inactivityTimer.c();
        beepManager.close();
        cameraManager.a();
        // While a surface exists the callback stays registered, so surfaceDestroyed can still
        // reset hasSurface.
        if (!hasSurface) {
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.a();
        // Cancelled and dropped so the scan animation does not keep running after the screen is
        // gone.
        if (viewfinderView.scanAnimator != null) {
            viewfinderView.scanAnimator.cancel();
            viewfinderView.scanAnimator = null;
        }
        super.onDestroy();
    }

    private void initCamera(SurfaceHolder holder) {
        if (holder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        if (cameraManager.d != null) {
            return;
        }
        try {
            cameraManager.d(holder);
            if (captureHandler == null) {
                captureHandler = new n6.c_2(this, cameraManager);
            }
        } catch (IOException | RuntimeException e) {
            Log.w("ScanAc", "Unexpected error initializing camera", e);
            new AlertDialog.Builder(this)
                    .setTitle("扫一扫")
                    .setMessage("相机被占用或没有相机权限，请检查")
                    .setPositiveButton("退出", new n6.d_2(this))
                    .setOnCancelListener(new n6.d_2(this))
                    .show();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only the first surfaceCreated after the surface was lost starts the camera.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public void o() {
        viewfinderView.invalidate();
    }

    @Override
    public p6.d_2 p() {
        return cameraManager;
    }

    @Override
    public Handler q() {
        return captureHandler;
    }

    @Override
    public ViewfinderView r() {
        return null;
    }

    @Override
    public void s(Result rawResult) {
        inactivityTimer.b();
        beepManager.h();
        // The text is put on this activity's own launching intent and returned with RESULT_OK
        // under "codedContent".
        Intent intent = getIntent();
        intent.putExtra("codedContent", rawResult.getText());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void t(int flashLightState) {
        // Any state other than FLASH_OPEN shows the off icon and the "打开手电筒" label.
        if (flashLightState == p6.d_2.FLASH_OPEN) {
            flashLightIcon.setImageResource(R.mipmap.light_on_open_icon);
            flashLightText.setText("关闭手电筒");
        } else {
            flashLightIcon.setImageResource(R.mipmap.light_on_close_icon);
            flashLightText.setText("打开手电筒");
        }
    }
}
