package com.dh.door;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dh.base_module.bean.PublicBean;
import com.dh.base_module.net.NetEngine;
import com.dh.door.ui.AgreementAc;
import com.dh.door.ui.LoginAc;
import com.dh.door.ui.MainActivity;
import com.dh.door.ui.MyFlutterActivity;
import com.dh.native_api.NativeLib;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


import app.door.HomeFragment;
import app.door.PersonalFragment;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import databinding.ItemMainTabBinding;
import session.UserSession;
import utils.AppUtils;

/** The main screen after a new user logs in from the launcher, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    /**
     * Kept so tests can pause, resume or destroy the main screen.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void noLoginHeld() {
        // Same reset as LoginJobsTest: these statics outlive each test's application.
        Backend.server();
        UserSession.loginData = null;
        AppUtils.sharedPreferences = null;
    }

    /** Logs in on the launcher's login screen with the server's SMS code; the login screen then opens MainActivity. */
    private MainActivity signIn(String phone) {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Started from the launcher intent, as a new user opens the app.
        LoginAc login = Robolectric.buildActivity(LoginAc.class, launch).setup().get();
        ((TextView) login.findViewById(R.id.phone_et)).setText(phone);
        login.findViewById(R.id.code_bt).performClick();
        Backend.waitUntil(() -> Backend.server().smsCode(phone) != null);
        ((TextView) login.findViewById(R.id.code_et)).setText(Backend.server().smsCode(phone));
        login.findViewById(R.id.check_lt).performClick();
        login.findViewById(R.id.login_bt).performClick();
        // The login screen finishes only after a successful login.
        Backend.waitUntil(login::isFinishing);
        // The started activity is only recorded, not run, so the main screen is built here from
        // the login screen's intent.
        return openMain(shadowOf(login).getNextStartedActivity());
    }

    private MainActivity openMain(Intent next) {
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // setup() takes the screen to resumed; idling then lets its fragments attach and post
        // their first updates.
        controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Fails the test instead of returning null when the page is not attached.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private PersonalFragment meTab() {
        // tabTwo is the 我的 tab (see tabsSwitchPagesAndHighlight).
        main.binding.tabTwo.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return page(PersonalFragment.class);
    }

    private String nextScreen() {
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Shows the confirm pop of the button and checks its texts; returns the pop's view. */
    private View pop(View button, String title, String left, String right) {
        button.performClick();
        // The popup just shown by the click, as the shadow application records it.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        View v = pop.getContentView();
        assertEquals(title, ((TextView) v.findViewById(R.id.title)).getText().toString());
        assertEquals(left, ((TextView) v.findViewById(R.id.bt_left)).getText().toString());
        assertEquals(right, ((TextView) v.findViewById(R.id.bt_right)).getText().toString());
        return v;
    }

    /** What the server answers to a request with this token. */
    private static String codeFor(String token) throws Exception {
        // Any request with a token shows whether the server still accepts it.
        String body = Backend.post("getPhotoHolderList", "{}", token);
        // "0000" while the token is accepted, "2001004" once its login is over.
        return JsonParser.parseString(body).getAsJsonObject().get("code").getAsString();
    }

    private void pressBack() {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int icon(ItemMainTabBinding tab) {
        // The resource the tab's icon was created from, which tells the checked from the unchecked
        // picture.
        return shadowOf(tab.icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void backTwiceWithinASecondLeavesMain() throws InterruptedException {
        signIn("13900000001");
        pressBack();
        assertEquals("再按一次退出", toast());
        assertFalse(main.isFinishing());
        // A second later the press counts as a first one again (MainActivity reads the wall clock).
        Thread.sleep(1100);
        ShadowToast.reset();
        pressBack();
        assertEquals("再按一次退出", toast());
        assertFalse(main.isFinishing());
        pressBack();
        assertTrue(main.isFinishing());
    }

    @Test
    public void tabsSwitchPagesAndHighlight() {
        signIn("13900000002");
        ItemMainTabBinding home = main.binding.iGroupOne;
        ItemMainTabBinding me = main.binding.iGroupTwo;
        int orange = main.getColor(R.color.orange_FF9600);
        int grey = main.getColor(R.color.gray_6E6E6E);
        assertEquals("首页", home.label.getText().toString());
        assertEquals("我的", me.label.getText().toString());
        // 首页 is page 0, 我的 page 1.
        assertEquals(0, main.binding.mainVp.getCurrentItem());
        assertEquals(orange, home.label.getCurrentTextColor());
        assertEquals(grey, me.label.getCurrentTextColor());
        assertEquals(R.mipmap.icon_home_checked, icon(home));
        assertEquals(R.mipmap.icon_mine_un_checked, icon(me));

        meTab();
        assertEquals(1, main.binding.mainVp.getCurrentItem());
        assertEquals(grey, home.label.getCurrentTextColor());
        assertEquals(orange, me.label.getCurrentTextColor());
        assertEquals(R.mipmap.icon_home_un, icon(home));
        assertEquals(R.mipmap.icon_mine_checked, icon(me));

        main.binding.tabOne.performClick();
        assertEquals(0, main.binding.mainVp.getCurrentItem());
        assertEquals(orange, home.label.getCurrentTextColor());
    }

    @Test
    public void homeTabShowsTheUserAndItsCardsAndFilingLabelOpenTheirPages() {
        signIn("13900000003");
        HomeFragment home = page(HomeFragment.class);
        // The server names a user 用户 and the phone's last four digits: 13900000003 gives 用户0003.
        assertEquals("用户0003", home.binding.userNameTv.getText().toString());
        assertEquals("我要验机", home.binding.iItemOne.iTvTitle.getText().toString());
        assertEquals("我要发货", home.binding.iItemTwo.iTvTitle.getText().toString());

        home.binding.iItemOne.iClCard.performClick();
        Intent flutter = shadowOf(main).getNextStartedActivity();
        assertEquals(MyFlutterActivity.class.getName(), flutter.getComponent().getClassName());
        // The card opens the Flutter page named by this extra.
        assertEquals("IntelligentDetectionPage", flutter.getStringExtra(FlutterBoostActivity.EXTRA_URL));
        // 我要发货 opens the logistics page, the filing label the filing site.
        home.binding.iItemTwo.iClCard.performClick();
        assertEquals(AgreementAc.class.getName(), nextScreen());
        assertTrue(AgreementAc.url, AgreementAc.url.startsWith(NativeLib.Companion.getHuiShowH5Path())
                && AgreementAc.url.contains("status=1") && AgreementAc.url.contains("type=2"));
        home.binding.icpTv.performClick();
        assertEquals(AgreementAc.class.getName(), nextScreen());
        assertEquals("https://beian.miit.gov.cn/", AgreementAc.url);
        // The code names no page for the avatar and the name.
        for (View other : new View[]{home.binding.userIm, home.binding.userNameTv}) {
            other.performClick();
            assertNull(nextScreen());
        }
    }

    @Test
    public void meTabShowsTheUserAndOpensOrderLogisticsAndSettingPages() {
        signIn("13912345678");
        PersonalFragment me = meTab();
        assertEquals("用户5678", me.binding.userName.getText().toString());
        // The middle four digits are masked: 13912345678 shows as 139****5678.
        assertEquals("139****5678", me.binding.userPhone.getText().toString());
        assertTrue(me.binding.versionTv.getText().toString().matches("V_\\d.*"));

        // Each row: the view, its label, and the status and type its page's URL must carry; 全部
        // shares status 1 with the first item.
        Object[][] tiles = {
                {me.binding.iAreaOne.orderAll, "全部", 1, 1}, {me.binding.iAreaOne.itemOne.root, "待检测", 1, 1},
                {me.binding.iAreaOne.itemTwo.root, "交易中", 2, 1}, {me.binding.iAreaOne.itemThree.root, "已完成", 3, 1},
                {me.binding.iAreaOne.itemFour.root, "已取消", 4, 1},
                {me.binding.iAreaTwo.orderAll, "全部", 1, 2}, {me.binding.iAreaTwo.itemOne.root, "待取件", 1, 2},
                {me.binding.iAreaTwo.itemTwo.root, "派送中", 2, 2}, {me.binding.iAreaTwo.itemThree.root, "已签收", 3, 2},
                {me.binding.iAreaTwo.itemFour.root, "已取消", 4, 2}};
        for (Object[] tile : tiles) {
            View view = (View) tile[0];
            // orderAll is the label itself; the items hold theirs in a child.
            TextView label = view instanceof TextView ? (TextView) view : view.findViewById(R.id.label);
            assertEquals(tile[1], label.getText().toString());
            view.performClick();
            assertEquals(AgreementAc.class.getName(), nextScreen());
            String url = AgreementAc.url;
            assertTrue(url, url.startsWith(NativeLib.Companion.getHuiShowH5Path())
                    && url.contains("status=" + tile[2]) && url.contains("type=" + tile[3])
                    && url.contains(UserSession.loginData.getToken()));
        }

        RecyclerView rows = me.binding.settingRv;
        String[][] settings = {{"样例APP使用手册", NativeLib.Companion.getAgreementThreePath()},
                {"用户协议", NativeLib.Companion.getAgreementTwoPath()}, {"隐私政策", NativeLib.Companion.getAgreementOnePath()}};
        // All three rows are laid out, so the child index matches the list order.
        assertEquals(settings.length, rows.getChildCount());
        for (int i = 0; i < settings.length; i++) {
            View row = rows.getChildAt(i);
            assertEquals(settings[i][0], ((TextView) row.findViewById(R.id.tv)).getText().toString());
            row.performClick();
            assertEquals(AgreementAc.class.getName(), nextScreen());
            assertEquals(settings[i][0], AgreementAc.title);
            assertTrue(AgreementAc.url, AgreementAc.url.startsWith(settings[i][1]));
        }
    }

    @Test
    public void logOutEndsTheLoginAndOpensLogin() throws Exception {
        signIn("13900000005");
        String token = UserSession.loginData.getToken();
        PersonalFragment me = meTab();
        View pop = pop(me.binding.commitBt, "您确定要退出登录吗？", "暂不退出", "确定退出");
        pop.findViewById(R.id.bt_right).performClick();
        Backend.waitUntil(main::isFinishing);
        assertEquals("已退出登录", toast());
        assertEquals(LoginAc.class.getName(), nextScreen());
        // Logging out removes the stored login as well.
        assertNull(main.getSharedPreferences(AppUtils.PREFS_NAME, Context.MODE_PRIVATE).getString("key_user_info", null));
        // The token used before the log-out is refused afterwards.
        assertEquals("2001004", codeFor(token));
    }

    @Test
    public void deleteAccountEndsThatLogin() throws Exception {
        signIn("13900000006");
        String token = UserSession.loginData.getToken();
        PersonalFragment me = meTab();
        View pop = pop(me.binding.deleteBt, "注销账号", "暂不注销", "确定注销");
        pop.findViewById(R.id.bt_right).performClick();
        Backend.waitUntil(main::isFinishing);
        assertEquals("账号注销成功", toast());
        assertEquals(LoginAc.class.getName(), nextScreen());
        assertNull(UserSession.loginData);
        assertEquals("2001004", codeFor(token));
    }

    @Test
    public void cancelOrNoNetworkKeepsTheLogin() throws Exception {
        signIn("13900000007");
        PersonalFragment me = meTab();
        View pop = pop(me.binding.commitBt, "您确定要退出登录吗？", "暂不退出", "确定退出");
        pop.findViewById(R.id.bt_left).performClick();
        // The left button closes the pop without a request: the token is still accepted.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals("0000", codeFor(UserSession.loginData.getToken()));

        // Without a network the request is not sent: the user is told, the overlay goes and the login stays.
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        pop = pop(me.binding.deleteBt, "注销账号", "暂不注销", "确定注销");
        pop.findViewById(R.id.bt_right).performClick();
        // The overlay shows before the network check; the looper run below then hides it again.
        assertEquals(View.VISIBLE, me.binding.idProgress.contentLayout.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("请检查网络连接"));
        assertFalse(main.isFinishing());
        assertEquals(View.GONE, me.binding.idProgress.contentLayout.getVisibility());
        assertEquals("0000", codeFor(UserSession.loginData.getToken()));
    }

    @Test
    public void deadTokenLeadsBackToLogin() throws Exception {
        signIn("13900000008");
        // The server ends this token (as a log-out on another device would).
        PersonalFragment me = meTab();
        // Sent outside the app: the app still holds the token and learns only from its next
        // request.
        Backend.post("getLogoutPath", "", UserSession.loginData.getToken());

        pop(me.binding.commitBt, "您确定要退出登录吗？", "暂不退出", "确定退出").findViewById(R.id.bt_right).performClick();
        Backend.waitUntil(main::isFinishing);
        // The server's refusal of the ended token sends the user back to login.
        assertEquals("登录已失效", toast());
        assertEquals(LoginAc.class.getName(), nextScreen());
        assertNull(UserSession.loginData);
        assertNull(main.getSharedPreferences(AppUtils.PREFS_NAME, Context.MODE_PRIVATE).getString("key_user_info", null));
    }

    @Test
    public void everySessionCodeClearsTheLoginAndOtherCodesDoNot() {
        // Two session codes and one other; each round signs in afresh.
        for (String code : new String[]{"2002005", "2002006", "1002"}) {
            signIn("13900000009");
            // Parsing the answer alone triggers the session handling; no request is made.
            PublicBean answer = NetEngine.Companion.parseJson("{\"code\":\"" + code + "\",\"message\":\"m\"}", PublicBean.class);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(code, answer.getCode());
            boolean session = !code.equals("1002");
            // The code is the message, so a failure names its round.
            assertEquals(code, session, UserSession.loginData == null);
            assertEquals(code, session, main.isFinishing());
            assertEquals(code, session ? LoginAc.class.getName() : null, nextScreen());
            // 1002 comes last because it leaves the login stored, and a later signIn would find
            // the login screen skipping its form.
            controller.destroy();
        }
    }

    @Test
    public void meTabWithoutANameShowsDashesAndChecksTheSessionOnResume() {
        // A stored login without a name; commit() writes it before the login screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences(AppUtils.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString("key_user_info", "{\"token\":\"t-0\",\"phone\":\"13900000010\"}").commit();
        Application app = RuntimeEnvironment.getApplication();
        LoginAc login = Robolectric.buildActivity(LoginAc.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // With a stored login the login screen starts MainActivity by itself.
        openMain(shadowOf(login).getNextStartedActivity());
        assertEquals("--", page(HomeFragment.class).binding.userNameTv.getText().toString());
        PersonalFragment me = meTab();
        assertEquals("--", me.binding.userName.getText().toString());
        assertEquals("139****0010", me.binding.userPhone.getText().toString());

        controller.pause();
        // The login is cleared while paused; resuming checks it and returns to the login screen.
        AppUtils.setLoginData(null);
        controller.resume();
        assertEquals("已登录超时", toast());
        assertTrue(main.isFinishing());
        assertEquals(LoginAc.class.getName(), nextScreen());
    }
}
