package com.dh.door;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ImageUploader;
import app.door.BeanResultHandler;

import com.dh.base_module.bean.OSSUpload;
import com.dh.base_module.bean.PhotoConfig;
import com.dh.base_module.bean.PhotoData;
import com.dh.base_module.bean.PublicBean;
import com.dh.base_module.bean.SimplePhoto;
import com.dh.base_module.net.NetEngine;
import com.dh.door.ui.CameraAc;
import com.dh.door.ui.HolderShowAc;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.BackendServer;
import utils.AppUtils;

/** The photo confirmation screen (HolderShowAc) as the camera screen opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HolderShowJobsTest {
    /**
     * productName heads the count title, and orderNo goes into the submitted JSON.
     */
    private static final String PARAMS = "{\"productName\":\"iPhone 13\",\"orderNo\":\"A100\"}";
    private BackendServer server;

    @Before
    public void logIn() {
        // Each test logs in fresh, and logOut clears the login again afterwards.
        server = Backend.server();
        Backend.logIn("13900001717");
    }

    /** The login and the photo data live in static fields: leave none behind for the next test class. */
    @After
    public void logOut() {
        AppUtils.setLoginData(null);
        CameraAc.photoData = null;
    }

    @Test
    public void gridShowsEachSlotByUploadStatusAndCountsDoneOnes() throws IOException {
        SimplePhoto uploading = photo(1);
        // The upload status per slot is none, 1, 3, 4, and 2 through uploaded(). Only status 2
        // counts as done, which gives 1/5.
        CameraAc.photoData = data(config(1, "正面"), config(2, "背面", uploading), config(3, "侧面", photo(3)),
                config(4, "屏幕", photo(4)), config(5, "边框", uploaded()));
        HolderShowAc ac = open(PARAMS);

        // The title is productName followed by done/total.
        assertEquals("iPhone 13(1/5)", count(ac));
        assertEquals(View.VISIBLE, card(ac, 0).findViewById(R.id.holder_lt).getVisibility());
        assertEquals("正面", text(card(ac, 0), R.id.holder_name));
        assertEquals(View.INVISIBLE, card(ac, 0).findViewById(R.id.close_im).getVisibility());
        assertEquals(View.VISIBLE, card(ac, 1).findViewById(R.id.loading_lt).getVisibility());
        assertEquals("上传失败", text(card(ac, 2), R.id.result_tv));
        assertEquals("审核失败", text(card(ac, 3), R.id.result_tv));
        assertEquals(View.VISIBLE, card(ac, 3).findViewById(R.id.result_lt).getVisibility());
        View done = card(ac, 4);
        assertEquals(View.VISIBLE, done.findViewById(R.id.back_im).getVisibility());
        assertEquals(View.INVISIBLE, done.findViewById(R.id.loading_lt).getVisibility());
        assertEquals(View.INVISIBLE, done.findViewById(R.id.result_lt).getVisibility());

        // 提交 stays inactive and does nothing; a card still uploading ignores taps.
        assertFalse(ac.findViewById(R.id.confirm_bt).isSelected());
        // Neither the click on the inactive button nor the tap on the uploading card shows the
        // overlay or finishes the screen.
        ac.findViewById(R.id.confirm_bt).performClick();
        card(ac, 1).performClick();
        idle();
        assertEquals(View.GONE, ac.findViewById(R.id.loading_layout).getVisibility());
        assertFalse(ac.isFinishing());

        // The upload finishing refreshes the card and the count.
        ImageUploader.uploadFile(uploading, oss(), uploading.getLocalFileUri());
        Backend.waitUntil(() -> count(ac).equals("iPhone 13(2/5)"));
        assertEquals(View.INVISIBLE, card(ac, 1).findViewById(R.id.loading_lt).getVisibility());
    }

    @Test
    public void tappingCardReturnsItsPositionAndXClearsTheSlot() throws IOException {
        // Both slots are at status 2, so 提交 starts active.
        CameraAc.photoData = data(config(1, "正面", photo(2)), config(2, "背面", photo(2)));
        HolderShowAc ac = open(PARAMS);
        assertTrue(ac.findViewById(R.id.confirm_bt).isSelected());

        // The X empties the slot, lowers the count, turns 提交 off and sets position 1 as the
        // result, but the screen stays open.
        card(ac, 1).findViewById(R.id.close_im).performClick();
        assertEquals("iPhone 13(1/2)", count(ac));
        assertFalse(ac.findViewById(R.id.confirm_bt).isSelected());
        assertTrue(CameraAc.photoData.getPhotoConfigDTOS().get(1).getUploadPhotos().isEmpty());
        assertEquals(View.VISIBLE, card(ac, 1).findViewById(R.id.holder_lt).getVisibility());
        assertFalse(ac.isFinishing());
        // 99 is only a default that fails the check if the extra is missing.
        assertEquals(1, shadowOf(ac).getResultIntent().getIntExtra("key_position", 99));

        card(ac, 0).performClick();
        assertTrue(ac.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ac).getResultCode());
        assertEquals(0, shadowOf(ac).getResultIntent().getIntExtra("key_position", 99));
    }

    @Test
    public void submitSendsParamsAndPhotosAndReturnsMinus3() throws IOException {
        SimplePhoto front = uploaded();
        SimplePhoto back = uploaded();
        CameraAc.photoData = data(config(1, "正面", front), config(2, "背面", back));
        HolderShowAc ac = open(PARAMS);
        // Counted before the click so only this test's submission is checked.
        int before = server.submissions().size();

        ac.findViewById(R.id.confirm_bt).performClick();
        // The overlay shows in a task queued by the click, before the answer hides it again.
        for (int i = 0; i < 10 && ac.findViewById(R.id.loading_layout).getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(View.VISIBLE, ac.findViewById(R.id.loading_layout).getVisibility());
        assertEquals("处理中..", text(ac.findViewById(R.id.loading_layout), R.id.message_tv));

        Backend.waitUntil(() -> shadowOf(ac).getResultIntent() != null);
        assertEquals(-3, shadowOf(ac).getResultIntent().getIntExtra("key_position", 99));
        assertEquals(View.GONE, ac.findViewById(R.id.loading_layout).getVisibility());
        // The result is already set, but the screen only finishes after this short wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(ac.isFinishing());

        assertEquals(before + 1, server.submissions().size());
        JsonObject sent = server.submissions().get(before);
        assertEquals("A100", sent.get("orderNo").getAsString());
        // Photos are sent under extJson.photoConfigDTOS in slot order, so index 1 is 背面.
        JsonObject second = sent.getAsJsonObject("extJson").getAsJsonArray("photoConfigDTOS").get(1).getAsJsonObject();
        assertEquals("背面", second.get("name").getAsString());
        assertEquals((long) back.getImageId(), second.getAsJsonArray("uploadPhotos").get(0).getAsJsonObject().get("imageId").getAsLong());
    }

    @Test
    public void loggedOutUserIsSentAway() {
        CameraAc.photoData = data(config(1, "正面"));
        AppUtils.setLoginData(null);
        HolderShowAc ac = open(PARAMS);
        idle();
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertTrue(ac.isFinishing());
    }

    @Test
    public void failedSubmitsShowWhyAndKeepTheScreen() {
        // The server refuses photos it never stored.
        SimplePhoto unknown = photo(2);
        // The server never stored image id 1, so it refuses the submit with 照片未上传.
        unknown.setImageId(1L);
        CameraAc.photoData = data(config(1, "正面", unknown));
        HolderShowAc ac = open(PARAMS);
        int before = server.submissions().size();
        ac.findViewById(R.id.confirm_bt).performClick();
        Backend.waitUntil(() -> "照片未上传".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, ac.findViewById(R.id.loading_layout).getVisibility());
        assertFalse(ac.isFinishing());
        assertEquals(before, server.submissions().size());

        // An answer without a message: busy while online, network error while offline.
        new BeanResultHandler(ac).invoke(NetEngine.Companion.parseJson("", PublicBean.class));
        idle();
        assertEquals("系统繁忙，请稍后重试", ShadowToast.getTextOfLatestToast());
        ConnectivityManager cm = (ConnectivityManager) ac.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the same missing message is reported as a network error.
        shadowOf(cm).setActiveNetworkInfo(null);
        ac.findViewById(R.id.confirm_bt).performClick();
        Backend.waitUntil(() -> "网络异常，请检查网络连接".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ac.isFinishing());

        // Input params that are not JSON are reported, nothing is sent.
        HolderShowAc bad = open("iPhone 13");
        assertEquals("(1/1)", count(bad));
        bad.findViewById(R.id.confirm_bt).performClick();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("参数异常: "));
        assertFalse(bad.isFinishing());
        assertEquals(before, server.submissions().size());
    }

    private static HolderShowAc open(String params) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HolderShowAc.class);
        intent.putExtra("key_input_params", params);
        return Robolectric.buildActivity(HolderShowAc.class, intent).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String count(HolderShowAc ac) {
        return text(ac.findViewById(R.id.i_item), R.id.title);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static View card(HolderShowAc ac, int position) {
        RecyclerView rv = ac.findViewById(R.id.holder_rv);
        // Measured and laid out by hand so the RecyclerView binds its view holders; without a
        // layout pass findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static PhotoData data(PhotoConfig... configs) {
        return new PhotoData(9, "手机", new ArrayList<>(Arrays.asList(configs)), null);
    }

    private static PhotoConfig config(int id, String name, SimplePhoto... photos) {
        return new PhotoConfig(id, name, null, null, null, null, null, new ArrayList<>(Arrays.asList(photos)));
    }

    private static SimplePhoto photo(int status) {
        try {
            File shot = File.createTempFile("shot", ".jpg");
            Files.write(shot.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            return new SimplePhoto(null, null, status, shot, null, null);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A photo uploaded through the app's uploader to the server's OSS form. */
    private static SimplePhoto uploaded() {
        SimplePhoto shot = photo(1);
        ImageUploader.uploadFile(shot, oss(), shot.getLocalFileUri());
        // Status 2 is what the grid treats as done, as the first test shows.
        Backend.waitUntil(() -> Integer.valueOf(2).equals(shot.getUploadStatus()));
        return shot;
    }

    private static OSSUpload oss() {
        OSSUpload[] answer = new OSSUpload[1];
        // The callback fills the array, and the wait polls until it has done so.
        NetEngine.Companion.getOssUploadParams("{}", r -> {
            answer[0] = (OSSUpload) r;
            return Unit.INSTANCE;
        });
        Backend.waitUntil(() -> answer[0] != null);
        return answer[0];
    }

}
