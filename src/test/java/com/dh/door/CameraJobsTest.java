package com.dh.door;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ImageUploader;

import com.dh.base_module.bean.OSSUpload;
import com.dh.base_module.bean.PhotoConfig;
import com.dh.base_module.bean.SimplePhoto;
import com.dh.base_module.view.PictureViewPagerPop;
import com.dh.door.ui.CameraAc;
import com.dh.door.ui.HolderShowAc;
import com.dh.door.ui.MyFlutterActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.Collections;

import standin.BackendServer;

/** The camera inspection screen (CameraAc), opened as the Flutter page opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CameraJobsTest {
    /**
     * The whole string and its orderNo are checked again in later tests.
     */
    private static final String INPUT = "{\"detectionId\":\"D-1\",\"productName\":\"P40\",\"orderNo\":\"N-9\"}";
    /**
     * Order matters: the request is compared with this array, and grant results are given in the
     * same order.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};

    private BackendServer server;

    @Before
    public void logIn() {
        server = Backend.server();
        // Each test starts with a new login, so a logout in an earlier test does not carry over.
        Backend.logIn("13800000001");
    }

    /** The Flutter page pushes the native route "CameraAc" (BoostDelegate), which opens for result 10097. */
    private CameraAc openCamera(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        if (granted) {
            // Granted before the screen is built; without this the screen asks for them, as the
            // first test checks.
            shadowOf(app).grantPermissions(PERMISSIONS);
        }
        MyFlutterActivity flutterPage = Robolectric.buildActivity(MyFlutterActivity.class).setup().get();
        j6.g_2 route = new j6.g_2();
        route.a = "CameraAc";
        route.b = Collections.singletonMap("key_input_params", INPUT);
        j6.b_2.a.c().P.pushNativeRoute(route);
        // Taken from the Flutter page's started intents, so CameraAc gets the exact intent the
        // route produced.
        ShadowActivity.IntentForResult started = shadowOf(flutterPage).getNextStartedActivityForResult();
        assertEquals(10097, started.requestCode);
        return Robolectric.buildActivity(CameraAc.class, started.intent).setup().get();
    }

    private CameraAc openWithSlots() {
        CameraAc ac = openCamera(true);
        // The slot list loads from the server off the main thread; the server's list holds three
        // slots.
        Backend.waitUntil(() -> ac.getPhotoAdapter().getItemCount() == 3);
        return ac;
    }

    private static PhotoConfig slot(CameraAc ac, int position) {
        // dataList entries are cast; each one is a PhotoConfig.
        return (PhotoConfig) ac.getPhotoAdapter().dataList.get(position);
    }

    private static SimplePhoto photo(CameraAc ac, int position) {
        // Reads only the first photo of the slot, which must already be filled.
        return slot(ac, position).getUploadPhotos().get(0);
    }

    private static View slotView(CameraAc ac, int position) {
        RecyclerView list = ac.binding.photoRv;
        // findViewHolderForAdapterPosition returns null for positions not laid out, so the list is
        // measured and laid out first.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 300);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void shoot(CameraAc ac, int position) {
        ac.binding.captureButton.performClick();
        // Capture finishes off the main thread; the slot's local file marks it done.
        Backend.waitUntil(() -> slot(ac, position).getFirstLocalUri() != null);
    }

    private static void tap(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // A single event at (40, 50) with no meta state. Each call is one step of a gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 40, 50, 0));
    }

    @Test
    public void cameraShowsOnlyWhenEveryPermissionIsGranted() {
        CameraAc ac = openCamera(false);
        ShadowActivity.PermissionsRequest asked = shadowOf(ac).getLastRequestedPermission();
        // Both permissions are asked for in one request.
        assertArrayEquals(PERMISSIONS, asked.requestedPermissions);

        // One denial is enough to keep the camera hidden and the preview without a controller.
        ac.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        Backend.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("获取部分权限成功，但部分权限未正常授予", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, ac.binding.cameraGroup.getVisibility());
        assertNull(ac.binding.previewView.getController());

        // Granting both later on the same request shows the camera without reopening the screen.
        ac.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(View.VISIBLE, ac.binding.cameraGroup.getVisibility());
        assertNotNull(ac.binding.previewView.getController());
    }

    @Test
    public void slotListComesFromTheServerWithoutTheDetectionId() {
        CameraAc ac = openWithSlots();
        // The slot-list request must carry orderNo but not detectionId.
        JsonObject sent = JsonParser.parseString(server.lastBody("getPhotoHolderList")).getAsJsonObject();
        assertFalse(sent.has("detectionId"));
        assertEquals("N-9", sent.get("orderNo").getAsString());
        assertEquals("正面", slot(ac, 0).getName());
        // The title counts filled slots over all slots: 0 of 3.
        assertEquals("手机(0/3)", ac.binding.titleTv.getText().toString());
        assertEquals("下一项", ac.binding.doneView.getText().toString());
        assertEquals(View.VISIBLE, ac.binding.captureButton.getVisibility());
    }

    @Test
    public void slotListFailuresShowTheirTips() throws Exception {
        // The server's answer carries a message: it is the tip (a dead login here).
        Backend.post("getLogoutPath", "", session.UserSession.getLoginData().getToken());
        // The logout just before leaves the held token dead, so the slot-list request is refused
        // with a message.
        CameraAc ac = openCamera(true);
        Backend.waitUntil(() -> ac.binding.tipLayout.getVisibility() == View.VISIBLE);
        assertEquals("登录已失效", ac.binding.tipContent.getText().toString());
        assertEquals(0, ac.getPhotoAdapter().getItemCount());

        // A failure without a message, while online.
        logIn();
        // A missing list file makes the request fail without a message. The property is cleared in
        // finally so later cases get the normal list.
        System.setProperty("door.photoHolders", "no-such-file.json");
        try {
            CameraAc busy = openCamera(true);
            Backend.waitUntil(() -> busy.binding.tipLayout.getVisibility() == View.VISIBLE);
            assertEquals("系统繁忙，请稍后重试", busy.binding.tipContent.getText().toString());
        } finally {
            System.clearProperty("door.photoHolders");
        }

        // Offline.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        CameraAc offline = openCamera(true);
        Backend.waitUntil(() -> offline.binding.tipLayout.getVisibility() == View.VISIBLE);
        assertEquals("网络异常，请检查网络连接", offline.binding.tipContent.getText().toString());
    }

    @Test
    public void takingAPhotoFillsTheSlotAndMovesOn_zoomAndFocus() throws Exception {
        CameraAc ac = openWithSlots();
        // The frame the camera returns; the saved photo must match it byte for byte.
        byte[] frame = ProcessCameraProvider.getInstance().getFrame();
        shoot(ac, 0);
        assertArrayEquals(frame, Files.readAllBytes(slot(ac, 0).getFirstLocalUri().toPath()));
        // A shot moves the selection to the next slot.
        assertEquals(1, ac.getPhotoAdapter().selectedPosition);
        assertEquals("手机(1/3)", ac.binding.titleTv.getText().toString());
        assertEquals(View.VISIBLE, ac.binding.captureButton.getVisibility());

        // Zoom presets: the second entry is 2x.
        RecyclerView zoom = ac.binding.zoomRv;
        // The zoom list also needs a layout pass before its holders exist.
        zoom.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        zoom.layout(0, 0, 100, 600);
        zoom.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(2f, ac.binding.previewView.getController().getZoomState().getValue().getZoomRatio(), 0.01f);
        assertEquals("2.0X", ac.binding.toastView.getText().toString());

        // Tap to focus: the marker shows where the preview was touched and turns to the focused mark.
        tap(ac.binding.previewView, MotionEvent.ACTION_DOWN);
        assertEquals(View.VISIBLE, ac.binding.focusView.getVisibility());
        tap(ac.binding.previewView, MotionEvent.ACTION_UP);
        Backend.waitUntil(() -> Integer.valueOf(2).equals(ac.binding.previewView.getController().getTapToFocusState().getValue()));

        // The camera closes: the capture fails with a tip and the shutter works again.
        ProcessCameraProvider.getInstance().b(ac.binding.previewView.getController().d);
        ac.binding.captureButton.performClick();
        Backend.waitUntil(() -> ac.binding.tipLayout.getVisibility() == View.VISIBLE);
        assertEquals("拍照失败，请重试", ac.binding.tipContent.getText().toString());
        // A failed capture leaves the shutter enabled and the next slot empty.
        assertTrue(ac.binding.captureButton.isEnabled());
        assertNull(slot(ac, 1).getFirstLocalUri());
    }

    @Test
    public void uploadSucceedsThroughTheOssForm_andFailsWithoutALogin() throws Exception {
        CameraAc ac = openWithSlots();
        shoot(ac, 0);
        Backend.waitUntil(() -> Integer.valueOf(2).equals(photo(ac, 0).getUploadStatus()));
        SimplePhoto uploaded = photo(ac, 0);
        // The server's stored copy must equal the local file byte for byte.
        assertArrayEquals(Files.readAllBytes(uploaded.getLocalFileUri().toPath()), Files.readAllBytes(server.stored(uploaded.getImageId())));
        assertTrue(uploaded.getImageUrl().startsWith(server.host() + "files/"));
        // The status reaches the slot's view in a task posted after it is set.
        Backend.waitUntil(() -> slotView(ac, 0).findViewById(R.id.progress_view).getVisibility() == View.INVISIBLE);
        assertEquals(View.VISIBLE, slotView(ac, 0).findViewById(R.id.back_im).getVisibility());

        // The login ends: the upload parameters are refused and the photo is marked failed.
        Backend.post("getLogoutPath", "", session.UserSession.getLoginData().getToken());
        // The upload parameters are asked for with the dead token.
        shoot(ac, 1);
        // Waits for the slot's view as well, since it updates in a task posted after the status
        // changes.
        Backend.waitUntil(() -> Integer.valueOf(3).equals(photo(ac, 1).getUploadStatus())
                && slotView(ac, 1).findViewById(R.id.result_lt).getVisibility() == View.VISIBLE);
        View failed = slotView(ac, 1);
        assertEquals("上传失败", ((TextView) failed.findViewById(R.id.result_tv)).getText().toString());

        // An answer that holds no upload, a page that is not JSON or a refused signature, fails the photo
        // and keeps what it had.
        for (String route : new String[]{"page", "oss"}) {
            // Resets the status each round, so the wait below sees a fresh change.
            uploaded.setUploadStatus(1);
            // Only the address route differs between rounds; the other fields stay the same.
            ImageUploader.uploadFile(uploaded, new OSSUpload(new OSSUpload.UploadData(null, "id", "e30=", null, "bad", "photos/",
                    server.host() + route, null, null)), uploaded.getLocalFileUri());
            Backend.waitUntil(() -> Integer.valueOf(3).equals(uploaded.getUploadStatus()));
            // The failed upload keeps the earlier image address.
            assertTrue(uploaded.getImageUrl().startsWith(server.host() + "files/"));
        }
    }

    @Test
    public void slotActions_deleteConfirmAndSamples() {
        CameraAc ac = openWithSlots();
        // Tapping the status item opens the sample pictures at the first of two.
        ac.binding.statusItem.root.performClick();
        PictureViewPagerPop samples = (PictureViewPagerPop) ac.pagerPop.getValue();
        assertTrue(samples.isShowing());
        assertEquals("示例图 (1/2)", samples.titleView.getText().toString());
        samples.dismiss();

        shoot(ac, 0);
        // Tapping a filled slot selects it and swaps the shutter for confirm and delete.
        slotView(ac, 0).findViewById(R.id.holder_layout).performClick();
        assertEquals(0, ac.getPhotoAdapter().selectedPosition);
        assertEquals(View.VISIBLE, ac.binding.confirmTv.getVisibility());
        assertEquals(View.INVISIBLE, ac.binding.captureButton.getVisibility());

        // Confirm keeps the photo and goes to the next empty slot.
        ac.binding.confirmTv.performClick();
        assertEquals(1, ac.getPhotoAdapter().selectedPosition);
        assertNotNull(slot(ac, 0).getFirstLocalUri());

        // Delete drops the slot's photo and shoots again.
        slotView(ac, 0).findViewById(R.id.holder_layout).performClick();
        ac.binding.deleteTv.performClick();
        assertNull(slot(ac, 0).getFirstLocalUri());
        assertEquals(View.VISIBLE, ac.binding.captureButton.getVisibility());
        assertEquals("手机(0/3)", ac.binding.titleTv.getText().toString());
    }

    @Test
    public void everySlotDoneOpensTheConfirmationScreen_andItsResultPicksASlot() {
        CameraAc ac = openWithSlots();
        shoot(ac, 0);
        shoot(ac, 1);
        shoot(ac, 2);
        assertTrue(ac.binding.doneView.isSelected());
        assertEquals("完成", ac.binding.doneView.getText().toString());

        ac.binding.doneView.performClick();
        ShadowActivity.IntentForResult started = shadowOf(ac).getNextStartedActivityForResult();
        // The confirmation screen opens for result and gets the same input string.
        assertEquals(10096, started.requestCode);
        assertEquals(HolderShowAc.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(INPUT, started.intent.getStringExtra("key_input_params"));

        // Its result names a slot by key_position. The screen selects that slot and offers delete.
        shadowOf(ac).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("key_position", 1));
        assertEquals(1, ac.getPhotoAdapter().selectedPosition);
        assertEquals(View.VISIBLE, ac.binding.deleteTv.getVisibility());
    }
}
