package com.dh.door;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dh.door.ui.AgreementAc;
import com.dh.door.ui.LoginAc;
import com.dh.door.ui.MainActivity;
import com.dh.native_api.NativeLib;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import session.UserSession;
import utils.AppUtils;

/** The login screen as a new user meets it from the launcher, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * Set by launch(); every helper below reads its views from it.
     */
    private LoginAc screen;

    @Before
    public void noLoginHeld() {
        // Reached before any screen is built, so requests made during setup() find the server in
        // place.
        Backend.server();
        // Also run before each test, so statics left by an earlier test class in the same JVM are
        // gone too.
        forgetLogin();
    }

    /** The app's statics outlive each test's application; a new user starts (and the next test goes on) without them. */
    @After
    public void forgetLogin() {
        UserSession.loginData = null;
        AppUtils.sharedPreferences = null;
    }

    private LoginAc launch() {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher's intent, so the screen starts as it does when the app icon is tapped.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        screen = Robolectric.buildActivity(LoginAc.class, launch).setup().get();
        // setup() returns before the screen settles: a stored login makes it finish, otherwise the
        // form becomes visible.
        Backend.waitUntil(() -> screen.isFinishing() || view(R.id.scroll_view).getVisibility() == View.VISIBLE);
        return screen;
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        // Unchecked: a wrong T fails with ClassCastException at the caller, not here.
        return (T) screen.findViewById(id);
    }

    private void type(int id, String text) {
        this.<EditText>view(id).setText(text);
    }

    private String toast() {
        // Toasts are posted to the main looper, so it is idled first; otherwise an earlier toast
        // could be read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private String nextScreen() {
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Null when nothing was started.
        return next == null ? null : next.getComponent().getClassName();
    }

    private void requestCode(String phone) {
        type(R.id.phone_et, phone);
        view(R.id.code_bt).performClick();
        // A code on the server means the request arrived; callers then read that code.
        Backend.waitUntil(() -> Backend.server().smsCode(phone) != null);
    }

    private int loginButtonColour() {
        // The button's background colour follows the agreement box: gold unticked, orange ticked.
        return ((GradientDrawable) view(R.id.login_bt).getBackground()).getColor().getDefaultColor();
    }

    private void pressBack() {
        // Both down and up, as a real press makes; the back handling runs only once the pair is
        // complete.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void storedLoginGoesStraightToMain() {
        // commit() writes at once, so the stored login is there before the screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences(AppUtils.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString("key_user_info", "{\"name\":\"用户0001\",\"token\":\"t-1\",\"phone\":\"13800000001\"}").commit();
        launch();
        // With a stored login the screen leaves without showing its form.
        assertTrue(screen.isFinishing());
        assertEquals(MainActivity.class.getName(), nextScreen());
        assertEquals("t-1", UserSession.loginData.getToken());
    }

    @Test
    public void smsCodeIsSentAndTheButtonCountsDown() {
        launch();
        TextView codeBt = view(R.id.code_bt);
        requestCode("13700000002");
        // The countdown starts at 60; one second later it shows 59, and after 60 more the button
        // reads as at first.
        assertEquals("已发送（60S）", codeBt.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("已发送（59S）", codeBt.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", codeBt.getText().toString());
        assertTrue(codeBt.isSelected());
    }

    @Test
    public void loginWithTheSmsCodeStoresItAndOpensMain() {
        launch();
        requestCode("13700000003");
        type(R.id.code_et, Backend.server().smsCode("13700000003"));
        // Ticks the agreement; without it the login is refused (see
        // loginChecksAgreementBoxAndRefusal).
        view(R.id.check_lt).performClick();
        view(R.id.login_bt).performClick();
        // The login answer arrives asynchronously; the screen finishes only on success.
        Backend.waitUntil(screen::isFinishing);
        assertEquals("登录成功", toast());
        assertEquals(MainActivity.class.getName(), nextScreen());
        String stored = screen.getSharedPreferences(AppUtils.PREFS_NAME, Context.MODE_PRIVATE).getString("key_user_info", "");
        // The stored JSON is the failure message, so a mismatch shows what was written.
        assertTrue(stored, stored.contains("\"phone\":\"13700000003\"") && stored.contains(UserSession.loginData.getToken()));
    }

    @Test
    public void phoneChecksAndClearButton() {
        launch();
        // The progress overlay stays hidden until a request is under way.
        assertEquals(View.GONE, view(R.id.id_progress).getVisibility());
        View codeBt = view(R.id.code_bt);
        codeBt.performClick();
        assertEquals("请输入手机号", toast());
        // Ten digits fail the length check; eleven digits starting with 12 fail a second check
        // with its own message.
        type(R.id.phone_et, "1370000000");
        codeBt.performClick();
        assertEquals("请输入正确的手机号", toast());
        type(R.id.phone_et, "12700000004");
        assertEquals(View.VISIBLE, view(R.id.close_im).getVisibility());
        codeBt.performClick();
        assertEquals("请输入正确手机号", toast());
        assertEquals("获取验证码", ((TextView) codeBt).getText().toString());
        // No code on the server means no request was sent for the rejected number.
        assertNull(Backend.server().smsCode("12700000004"));

        view(R.id.close_im).performClick();
        assertEquals("", this.<EditText>view(R.id.phone_et).getText().toString());
        assertEquals(View.GONE, view(R.id.close_im).getVisibility());
    }

    @Test
    public void loginChecksAgreementBoxAndRefusal() {
        launch();
        requestCode("13700000005");
        // An empty code is checked before the agreement box.
        view(R.id.login_bt).performClick();
        assertEquals("请输入验证码", toast());
        // Any code but the one sent.
        type(R.id.code_et, "000000".equals(Backend.server().smsCode("13700000005")) ? "111111" : "000000");
        view(R.id.login_bt).performClick();
        assertEquals("请勾选下方协议", toast());
        // Still gold: the refusal does not tick the box.
        assertEquals(ContextCompat.getColor(screen, R.color.gold_FFDEA1), loginButtonColour());

        view(R.id.check_lt).performClick();
        assertTrue(view(R.id.check_box).isSelected());
        // Ticked, the box no longer draws the GradientDrawable it shows when unticked.
        assertFalse(view(R.id.check_box).getBackground() instanceof GradientDrawable);
        assertEquals(ContextCompat.getColor(screen, R.color.orange_FF9600), loginButtonColour());

        view(R.id.login_bt).performClick();
        // A wrong code is refused by the server, so the toast appears only after the reply.
        Backend.waitUntil(() -> "验证码错误".equals(toast()));
        assertFalse(screen.isFinishing());
        assertNull(UserSession.loginData);
        assertEquals(View.GONE, view(R.id.id_progress).getVisibility());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        launch();
        TextView agreeTv = view(R.id.agree_tv);
        Spanned line = (Spanned) agreeTv.getText();
        // Each link text and the path its page must open: 用户协议 goes with path two, 隐私政策 with path
        // one.
        String[][] links = {{"用户协议", NativeLib.Companion.getAgreementTwoPath()}, {"隐私政策", NativeLib.Companion.getAgreementOnePath()}};
        for (String[] link : links) {
            ClickableSpan found = null;
            for (ClickableSpan span : line.getSpans(0, line.length(), ClickableSpan.class)) {
                // Spans are matched by the text they cover, not by their order; the last match
                // wins.
                if (line.subSequence(line.getSpanStart(span), line.getSpanEnd(span)).toString().contains(link[0])) {
                    found = span;
                }
            }
            assertNotNull(link[0], found);
            // The span is clicked directly, since no touch reaches it here.
            found.onClick(agreeTv);
            assertEquals(AgreementAc.class.getName(), nextScreen());
            // title and url are statics that each opened page overwrites, so they are read right
            // after the click.
            assertEquals(link[0], AgreementAc.title);
            assertTrue(AgreementAc.url, AgreementAc.url.startsWith(link[1]) && AgreementAc.url.contains("appTerminal=Android"));
        }
    }

    @Test
    public void backTwiceWithinASecondLeaves() throws InterruptedException {
        launch();
        pressBack();
        assertEquals("再按一次退出", toast());
        assertFalse(screen.isFinishing());
        // A second later the press counts as a first one again (LoginAc reads the wall clock).
        Thread.sleep(1100);
        // The next assertion then needs a new toast, not the one from the first press.
        ShadowToast.reset();
        pressBack();
        assertEquals("再按一次退出", toast());
        assertFalse(screen.isFinishing());
        // Within a second of the previous press, so this one leaves.
        pressBack();
        assertTrue(screen.isFinishing());
    }
}
