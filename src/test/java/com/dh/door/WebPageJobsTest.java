package com.dh.door;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.TextView;

import com.dh.base_module.bean.LoginData;
import com.dh.base_module.view.DetectionWebView;
import com.dh.door.ui.AgreementAc;
import com.dh.door.ui.LoginAc;
import com.dh.door.ui.MyFlutterActivity;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.util.HashMap;
import java.util.Map;

import session.UserSession;
import utils.AppUtils;

/** AgreementAc's web page as the app opens it, on Robolectric's ShadowWebView. */
@RunWith(RobolectricTestRunner.class)
public class WebPageJobsTest {
    private static final String PAGE = "http://127.0.0.1/h5/order?status=1";
    private static final String DETAIL = "http://127.0.0.1/h5/order/detail";
    private AgreementAc screen;

    @Before
    public void reset() {
        Backend.server();
        // UserSession, AppUtils, AgreementAc and MyFlutterActivity keep their state in statics,
        // which outlive a test in the same process, so each test starts from these values.
        UserSession.loginData = null;
        AppUtils.sharedPreferences = null;
        AgreementAc.title = "";
        AgreementAc.url = "";
        AgreementAc.jsMethod = "";
        // True so that the first page a test opens clears the WebView cache; the first test
        // expects a clear, then none on its second page.
        AgreementAc.needClearCache = true;
        MyFlutterActivity.instance = null;
        j6.b_2.a.setCurrentActivity(null);
    }

    /** Opens the page as the 我的 tab does: AppUtils.openWebPage from an activity. */
    private ActivityController<AgreementAc> open(String title, String url) {
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.openWebPage(opener, title, url);
        // Robolectric only records started activities, so AgreementAc is built from the intent
        // openWebPage left on the opener.
        ActivityController<AgreementAc> controller =
                Robolectric.buildActivity(AgreementAc.class, shadowOf(opener).getNextStartedActivity()).setup();
        screen = controller.get();
        return controller;
    }

    private DetectionWebView web() {
        return screen.findViewById(R.id.detection_wv);
    }

    private ShadowWebView shadowWeb() {
        return shadowOf(web());
    }

    private void pressBack() {
        // A full down/up pair, then the main looper is idled so anything the back handling posted
        // has run before the asserts.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginLinkShowsItsPageAndTitleAndTheBackImageCloses() {
        Application app = RuntimeEnvironment.getApplication();
        LoginAc login = Robolectric.buildActivity(LoginAc.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        TextView agreeTv = login.findViewById(R.id.agree_tv);
        Spanned line = (Spanned) agreeTv.getText();
        // Only the span whose text contains 用户协议 is clicked; the line can hold other links.
        for (ClickableSpan span : line.getSpans(0, line.length(), ClickableSpan.class)) {
            if (line.subSequence(line.getSpanStart(span), line.getSpanEnd(span)).toString().contains("用户协议")) {
                span.onClick(agreeTv);
            }
        }
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull(next);
        screen = Robolectric.buildActivity(AgreementAc.class, next).setup().get();
        assertEquals(AgreementAc.url, shadowWeb().getLastLoadedUrl());
        // The address the screen loads is the static url, which must carry appTerminal=Android.
        assertTrue(AgreementAc.url.contains("appTerminal=Android"));
        TextView title = screen.findViewById(R.id.title);
        assertEquals("用户协议", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.back_im).getVisibility());
        assertTrue(shadowWeb().wasClearCacheCalled());
        screen.findViewById(R.id.back_im).performClick();
        assertTrue(screen.isFinishing());

        // An order page has no title: no title bar and no back image; the cache is cleared once per process.
        open("", PAGE);
        assertEquals(PAGE, shadowWeb().getLastLoadedUrl());
        assertEquals(View.GONE, screen.findViewById(R.id.title).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.back_im).getVisibility());
        assertFalse(shadowWeb().wasClearCacheCalled());
    }

    @Test
    public void pageCallsTheAppForTheInspectionWhoseEndRunsItsScriptOnce() {
        UserSession.loginData = new LoginData("Tester", "token-1", "13800000000");
        ActivityController<AgreementAc> controller = open("", PAGE);
        DetectionWebView.Native bridge = (DetectionWebView.Native) shadowWeb().getJavascriptInterface("Native");
        // A message that is not an H5Params opens nothing.
        bridge.callTheAPP("not json");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Type 1 with productId, orderNum and preRecordId opens IntelligentDetectionPage in
        // MyFlutterActivity with those three values as its arguments.
        bridge.callTheAPP("{\"type\":\"1\",\"data\":{\"productId\":\"P-31\",\"orderNum\":\"ORD-9\",\"preRecordId\":\"R-5\"}}");
        Intent flutter = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyFlutterActivity.class.getName(), flutter.getComponent().getClassName());
        assertEquals("IntelligentDetectionPage", flutter.getStringExtra(FlutterBoostActivity.EXTRA_URL));
        Map<?, ?> arguments = (Map<?, ?>) flutter.getSerializableExtra(FlutterBoostActivity.EXTRA_URL_PARAM);
        assertEquals("P-31", arguments.get("productId"));
        assertEquals("ORD-9", arguments.get("orderNum"));
        assertEquals("R-5", arguments.get("preRecordId"));
        assertFalse(screen.isFinishing());

        // Stopped as if covered, so that the restart and resume below reach the screen's resume
        // path.
        controller.pause().stop();
        MyFlutterActivity page = Robolectric.buildActivity(MyFlutterActivity.class, flutter).setup().get();
        // popToNativeMethod from Dart closes the Flutter page; the assert needs a handler on that
        // channel to take the call.
        assertTrue(MyFlutterActivity.methodChannel.messenger
                .sendFromDart("listen_flutterAndNative_channel_name", "popToNativeMethod", new HashMap<>()));
        assertTrue(page.isFinishing());
        controller.restart().resume();
        // The pending jsMethod is loaded as a javascript: address once the screen resumes.
        assertEquals("javascript:completeQualityInspection()", shadowWeb().getLastLoadedUrl());
        // Cleared once run, so the next resume does not repeat it.
        assertEquals("", AgreementAc.jsMethod);
    }

    @Test
    public void backWalksThePageHistoryThenCloses() {
        open("", PAGE);
        shadowWeb().pushEntryToHistory(PAGE);
        shadowWeb().pushEntryToHistory(DETAIL);
        // DETAIL is the current entry with PAGE behind it, so back goes back once instead of
        // closing.
        pressBack();
        assertEquals(1, shadowWeb().getGoBackInvocations());
        assertEquals(PAGE, web().getUrl());
        assertFalse(screen.isFinishing());
        pressBack();
        assertTrue(screen.isFinishing());

        // Back on the opener's own address the screen closes even with history behind it.
        open("", PAGE);
        shadowWeb().pushEntryToHistory(DETAIL);
        shadowWeb().pushEntryToHistory(PAGE);
        pressBack();
        assertEquals(0, shadowWeb().getGoBackInvocations());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void fileChooserHandsThePickedImageToThePage() {
        open("", PAGE);
        WebChromeClient chrome = shadowWeb().getWebChromeClient();
        // One-element arrays let the callback lambdas record results, as captured locals must be
        // effectively final.
        Uri[][] got = new Uri[1][];
        boolean[] answered = new boolean[1];
        chrome.onShowFileChooser(web(), uris -> { got[0] = uris; answered[0] = true; }, null);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(10098, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri image = Uri.parse("content://media/external/images/media/7");
        // An OK result with data reaches the page as a one-element array of the picked address.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        assertArrayEquals(new Uri[]{image}, got[0]);

        // A cancelled pick still answers the page, with nothing.
        answered[0] = false;
        chrome.onShowFileChooser(web(), uris -> { got[0] = uris; answered[0] = true; }, null);
        pick = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertTrue(answered[0]);
        // null, not an empty array, is what a cancelled pick gives the page.
        assertNull(got[0]);
    }
}
