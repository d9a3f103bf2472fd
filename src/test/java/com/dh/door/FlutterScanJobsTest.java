package com.dh.door;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.dh.base_module.bean.LoginData;
import com.dh.base_module.bean.ZxingConfigAdd;
import com.dh.door.ui.AgreementAc;
import com.dh.door.ui.CaptureNewScanActivity;
import com.dh.door.ui.MyFlutterActivity;
import com.dh.door.ui.ScanAc;
import com.dh.native_api.NativeLib;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;

import app.door.IntelligentDetectionNavigator;
import io.flutter.plugin.common.BinaryMessenger;
import session.UserSession;

/** The Flutter page and its channel, and the two code scanners, fed a real QR code made with zxing. */
@RunWith(RobolectricTestRunner.class)
public class FlutterScanJobsTest {
    /**
     * Every Dart-side call in these tests goes through this channel name.
     */
    private static final String CHANNEL = "listen_flutterAndNative_channel_name";
    /**
     * Fifteen digits that are encoded into the QR code and must come back unchanged from both
     * scanners.
     */
    private static final String IMEI = "861234567890123";

    @Before
    public void reset() {
        // Every test starts logged in, and loggedOutUserLeavesTheFlutterPage clears this to reach
        // the sign-out path.
        UserSession.loginData = new LoginData("Tester", "token-1", "13800000000");
        // These are static fields the screens write to, cleared so assertions on them only see
        // what the current test caused.
        MyFlutterActivity.instance = null;
        AgreementAc.jsMethod = null;
        j6.b_2.a.setCurrentActivity(null);
        p6.d_2.available = true;
        p6.d_2.feedPreviewFrame((p6.d_2.Frame) null);
    }

    @After
    public void freeTheCamera() {
        // Repeats the last two resets of reset(), so nothing a test set there carries into another
        // test class.
        p6.d_2.available = true;
        p6.d_2.feedPreviewFrame((p6.d_2.Frame) null);
    }

    private static void idle() {
        // Toasts, dialogs and finish() calls that the screens post only take effect once the main
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static BinaryMessenger messenger() {
        return MyFlutterActivity.methodChannel.messenger;
    }

    private static Bitmap qr(String text) throws Exception {
        // In the 240x240 matrix, m.get(x, y) is true for a dark cell, which is painted black; all
        // other pixels are painted white.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                bitmap.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    /** Opens the Flutter page as the app does: IntelligentDetectionNavigator -> flutter_boost -> MyFlutterActivity. */
    private static MyFlutterActivity openFlutterPage() {
        return openFlutterPageController().get();
    }

    private static ActivityController<MyFlutterActivity> openFlutterPageController() {
        HashMap<String, Object> args = new HashMap<>();
        args.put("orderNo", "N-1");
        // The page is opened through the app's navigator and the started Intent is checked, so the
        // route to MyFlutterActivity is covered rather than skipped.
        IntelligentDetectionNavigator.openIntelligentDetection(1, args);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyFlutterActivity.class.getName(), next.getComponent().getClassName());
        // setup() runs create, start and resume, so the page has been through its whole start-up
        // when it returns.
        ActivityController<MyFlutterActivity> controller = Robolectric.buildActivity(MyFlutterActivity.class, next).setup();
        idle();
        assertEquals("IntelligentDetectionPage", controller.get().getUrl());
        assertEquals("N-1", controller.get().getUrlParams().get("orderNo"));
        return controller;
    }

    private static void scanWithCamera(Activity scanner, int previewId) throws Exception {
        ((android.view.SurfaceHolder.Callback) scanner).surfaceCreated(((SurfaceView) scanner.findViewById(previewId)).getHolder());
        p6.d_2.feedPreviewFrame(qr(IMEI));
        // Decoding finishes off the main thread. This polls up to 50 times, 50 ms apart (about 2.5
        // s), idling the looper so the posted result can finish the scanner; callers assert
        // isFinishing afterwards, so a timeout fails there.
        for (int k = 0; k < 50 && !scanner.isFinishing(); k++) {
            Thread.sleep(50);
            idle();
        }
    }

    @Test
    public void channelCarriesHostAndPopClosesTheFlutterPage() {
        // Checked before the page is opened, because methodChannel is static and has already sent
        // the host by then.
        assertEquals(NativeLib.Companion.getDetectionHost(), messenger().lastInvocation("init_host_method").arguments);
        MyFlutterActivity page = openFlutterPage();
        assertEquals(page, MyFlutterActivity.instance);
        assertEquals(0, page.getWindow().getStatusBarColor());
        assertEquals(9216, page.getWindow().getDecorView().getSystemUiVisibility());

        // popToNativeMethod both sets the JavaScript callback on AgreementAc and finishes the
        // page.
        assertTrue(messenger().sendFromDart(CHANNEL, "popToNativeMethod", new HashMap<>()));
        assertEquals("javascript:completeQualityInspection()", AgreementAc.jsMethod);
        assertTrue(page.isFinishing());
    }

    @Test
    public void flutterAsksForAScanAndGetsTheCodeBack() throws Exception {
        MyFlutterActivity page = openFlutterPage();
        HashMap<String, Object> ask = new HashMap<>();
        ask.put("scanType", "2");
        ask.put("scanTypeTitle", "扫描IMEI");
        // scanType and scanTypeTitle are kept by the page and returned beside the scan result in
        // the JSON at the end.
        assertTrue(messenger().sendFromDart(CHANNEL, "scanCodeMethod", ask));
        ShadowActivity.PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
        // The same request code serves the permission request, the scanner start and the scanner
        // result.
        assertEquals(8896, request.requestCode);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);

        // The scanner is only started after the permission is granted.
        page.onRequestPermissionsResult(8896, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(8896, started.requestCode);
        Intent scan = started.intent;
        assertEquals(ScanAc.class.getName(), scan.getComponent().getClassName());
        assertEquals("扫描IMEI", scan.getStringExtra("key_for_scan_title"));
        assertEquals("2", scan.getStringExtra("key_scan_type"));
        assertTrue(scan.getStringExtra("key_scan_tip").startsWith("1、打开待回收设备的拨号界面，输入*#06#获取IMEI号码。"));
        assertTrue(((com.yzq.zxinglibrary.bean.ZxingConfig) scan.getSerializableExtra("zxingConfig")).isFullScreenScan());

        ScanAc scanner = Robolectric.buildActivity(ScanAc.class, scan).setup().get();
        assertEquals("扫描IMEI", ((TextView) scanner.findViewById(R.id.title_tv)).getText().toString());
        scanWithCamera(scanner, R.id.preview_view);
        assertTrue(scanner.isFinishing());
        ShadowActivity scannerShadow = shadowOf(scanner);
        assertEquals(Activity.RESULT_OK, scannerShadow.getResultCode());

        // The scanner's own result is passed on, so the codedContent it set is what reaches Dart.
        page.onActivityResult(8896, scannerShadow.getResultCode(), scannerShadow.getResultIntent());
        JSONObject sent = new JSONObject((String) messenger().lastInvocation("sendscancode_method").arguments);
        assertEquals(IMEI, sent.getString("scanResult"));
        assertEquals("2", sent.getString("scanType"));
        assertEquals("扫描IMEI", sent.getString("scanTypeTitle"));
        assertNull(page.pendingScanResult);
    }

    @Test
    public void flutterPageScanBranchesAndClosing() throws Exception {
        MyFlutterActivity page = openFlutterPage();
        // The count is taken here so the cancelled scan below can be shown to send nothing.
        int before = messenger().invocations.size();
        // When the permission is denied there is only a toast and no scanner is started.
        page.onRequestPermissionsResult(8896, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("请授予相机权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());

        // Granted without a request from Dart: default title and the short tip.
        page.onRequestPermissionsResult(8896, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_GRANTED});
        Intent scan = shadowOf(page).getNextStartedActivity();
        assertEquals("扫一扫条码", scan.getStringExtra("key_for_scan_title"));
        assertEquals("如无法扫描，请返回手动输入", scan.getStringExtra("key_scan_tip"));

        // A cancelled result with no data sends nothing over the channel.
        page.onActivityResult(8896, Activity.RESULT_CANCELED, null);
        assertEquals(before, messenger().invocations.size());
        page.onActivityResult(8896, Activity.RESULT_OK, new Intent().putExtra("codedContent", "ABC"));
        // Without scanType or scanTypeTitle from Dart, the JSON holds only scanResult.
        assertEquals("{\"scanResult\":\"ABC\"}", messenger().lastInvocation("sendscancode_method").arguments);
        assertFalse(page.isFinishing());

        // This request code closes the page the same way popToNativeMethod does, with the same
        // JavaScript callback.
        page.onActivityResult(10097, Activity.RESULT_OK, null);
        assertEquals("javascript:completeQualityInspection()", AgreementAc.jsMethod);
        assertTrue(page.isFinishing());
    }

    @Test
    public void loggedOutUserLeavesTheFlutterPage() {
        ActivityController<MyFlutterActivity> controller = openFlutterPageController();
        MyFlutterActivity page = controller.get();
        assertFalse(page.isFinishing());
        // Cleared after the page is up; the pause().resume() that follows is what brings the check
        // on.
        UserSession.loginData = null;
        controller.pause().resume();
        idle();
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    /**
     * Without this feature the flash controls stay gone, as the first ScanAc in
     * scanAcTipsFlashlightAndInputByHand shows.
     */
    private static void flashFeature() {
        FeatureInfo flash = new FeatureInfo();
        flash.name = PackageManager.FEATURE_CAMERA_FLASH;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addSystemAvailableFeature(flash);
    }

    @Test
    public void scanAcTipsFlashlightAndInputByHand() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanAc.class).putExtra("key_scan_tip", "请对准条码");
        ScanAc noFlash = Robolectric.buildActivity(ScanAc.class, intent).setup().get();
        assertEquals(View.GONE, noFlash.findViewById(R.id.flash_layout).getVisibility());

        flashFeature();
        ScanAc scanner = Robolectric.buildActivity(ScanAc.class, intent).setup().get();
        // The flash toggle is exercised only after the surface callback has opened the camera.
        scanner.surfaceCreated(((SurfaceView) scanner.findViewById(R.id.preview_view)).getHolder());
        View flash = scanner.findViewById(R.id.flash_layout);
        assertEquals(View.VISIBLE, flash.getVisibility());
        flash.performClick();
        idle();
        assertEquals("关闭手电筒", ((TextView) scanner.findViewById(R.id.flash_tv)).getText().toString());
        flash.performClick();
        idle();
        assertEquals("打开手电筒", ((TextView) scanner.findViewById(R.id.flash_tv)).getText().toString());

        // The tip passed in the Intent appears after about 6 s, and the manual-entry hint about 6
        // s after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        idle();
        assertEquals("请对准条码", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        idle();
        assertEquals("您可返回上一页，并手动【输入检测编号】", ShadowToast.getTextOfLatestToast());

        scanner.findViewById(R.id.input_tv).performClick();
        assertTrue(scanner.isFinishing());
        // noFlash is still open, and its back button finishes it too.
        noFlash.findViewById(R.id.back_iv).performClick();
        assertTrue(noFlash.isFinishing());
    }

    @Test
    public void occupiedCameraShowsTheErrorDialogOnBothScanners() {
        flashFeature();
        // Set before both scanners are built, so each one meets it when its surface is created.
        p6.d_2.available = false;
        Activity[] scanners = {
                Robolectric.buildActivity(ScanAc.class).setup().get(),
                Robolectric.buildActivity(CaptureNewScanActivity.class).setup().get()};
        for (Activity scanner : scanners) {
            ((android.view.SurfaceHolder.Callback) scanner).surfaceCreated(((SurfaceView) scanner.findViewById(R.id.preview_view)).getHolder());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ShadowAlertDialog shown = shadowOf(dialog);
            assertEquals("扫一扫", shown.getTitle().toString());
            assertEquals("相机被占用或没有相机权限，请检查", shown.getMessage().toString());
            assertEquals("退出", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
            // The positive button is the only one checked, and it finishes the scanner.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            assertTrue(scanner.isFinishing());
        }
    }

    @Test
    public void captureNewScanDecodesCameraAndPictureAndHidesInputByHand() throws Exception {
        FeatureInfo camera = new FeatureInfo();
        camera.name = PackageManager.FEATURE_CAMERA;
        // Only the camera feature is added, with no flash, so this scanner's flash layout stays
        // gone.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addSystemAvailableFeature(camera);
        ZxingConfigAdd config = new ZxingConfigAdd();
        // input_layout_gone hides the manual-entry layout; the scanners built later without a
        // config show it.
        config.setReserveParams("input_layout_gone");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaptureNewScanActivity.class)
                .putExtra("zxingConfig", config).putExtra("key_for_scan_title", "扫码验机");
        CaptureNewScanActivity scanner = Robolectric.buildActivity(CaptureNewScanActivity.class, intent).setup().get();
        assertEquals("扫码验机", ((TextView) scanner.findViewById(R.id.id_new_scan_title_text)).getText().toString());
        assertEquals(View.GONE, scanner.findViewById(R.id.input_by_hand_layout).getVisibility());
        assertEquals(View.GONE, scanner.findViewById(R.id.flashLightLayout).getVisibility());
        scanWithCamera(scanner, R.id.preview_view);
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals(IMEI, shadowOf(scanner).getResultIntent().getStringExtra("codedContent"));

        // Reset as in reset() before the picture scanner is built.
        p6.d_2.feedPreviewFrame((p6.d_2.Frame) null);
        flashFeature();
        CaptureNewScanActivity fromPicture = Robolectric.buildActivity(CaptureNewScanActivity.class).setup().get();
        assertEquals(View.VISIBLE, fromPicture.findViewById(R.id.input_by_hand_layout).getVisibility());
        fromPicture.surfaceCreated(((SurfaceView) fromPicture.findViewById(R.id.preview_view)).getHolder());
        View flash = fromPicture.findViewById(R.id.flashLightLayout);
        assertEquals(View.VISIBLE, flash.getVisibility());
        flash.performClick();
        idle();
        assertEquals("关闭手电筒", ((TextView) fromPicture.findViewById(R.id.flashLightTv)).getText().toString());
        flash.performClick();
        idle();
        assertEquals("打开手电筒", ((TextView) fromPicture.findViewById(R.id.flashLightTv)).getText().toString());

        // A blank 120x120 bitmap holds no code, so a toast appears and the scanner stays open.
        pickPicture(fromPicture, Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888));
        idle();
        assertEquals("抱歉，解析失败,换个图片试试.", ShadowToast.getTextOfLatestToast());
        assertFalse(fromPicture.isFinishing());
        pickPicture(fromPicture, qr("PICTURE-42"));
        assertTrue(fromPicture.isFinishing());
        assertEquals("PICTURE-42", shadowOf(fromPicture).getResultIntent().getStringExtra("codedContent"));

        // Each button gets a fresh scanner, because one click already finishes the scanner it is
        // on.
        for (int id : new int[] {R.id.input_by_hand_layout, R.id.backIv}) {
            CaptureNewScanActivity closing = Robolectric.buildActivity(CaptureNewScanActivity.class).setup().get();
            closing.findViewById(id).performClick();
            assertTrue(closing.isFinishing());
        }
    }

    /** The picture comes back for request 10, as from a gallery. */
    private static void pickPicture(Activity scanner, Bitmap bitmap) throws Exception {
        // PNG is lossless, so the QR pixels reach the decoder unchanged; the cache dir gives
        // Uri.fromFile a readable path.
        File picture = File.createTempFile("code", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = new Intent(Intent.ACTION_PICK).setType("image/*");
        // Started first so that receiveResult has a matching request 10 to answer.
        scanner.startActivityForResult(pick, 10);
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }
}
