package com.dh.door;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dh.door.base.DoorApplication;
import com.dh.door.ui.LoginAc;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import session.UserSession;
import utils.AppUtils;

/** Starts the app as Android does: the application, then the launcher activity; prints what the first screen shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void noLoginHeld() {
        // The app's statics outlive each test's application; a new user starts without them.
        UserSession.loginData = null;
        // Clearing the handle makes ensureInitialized reopen the preferences from this test's
        // application.
        AppUtils.sharedPreferences = null;
    }

    @Test
    public void launcherOpensTheLoginScreen() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof DoorApplication);
        // Checks the manifest's launcher entry, not just the class this test builds.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginAc.class.getName(), launch.getComponent().getClassName());

        LoginAc screen = Robolectric.buildActivity(LoginAc.class, launch).setup().get();
        // Runs the tasks posted during setup, so the checks see the settled screen.
        shadowOf(Looper.getMainLooper()).idle();

        View root = screen.findViewById(android.R.id.content);
        StringBuilder shown = new StringBuilder();
        describe(root, shown);
        System.out.println("First screen (" + screen.getClass().getSimpleName() + "):" + shown);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.phone_et).getVisibility());
        // The loading overlay starts hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.id_progress).getVisibility());
        assertEquals("获取验证码", ((TextView) screen.findViewById(R.id.code_bt)).getText().toString());
    }

    private static void describe(View view, StringBuilder out) {
        // Hidden subtrees are skipped whole, since isShown is false under a hidden parent.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text is printed as its hint in parentheses; a null hint prints as (null).
            String shown = text.getText().length() > 0 ? text.getText().toString() : "(" + text.getHint() + ")";
            // getResourceEntryName needs a real id, so views without one are labelled text.
            String name = view.getId() == View.NO_ID ? "text" : view.getResources().getResourceEntryName(view.getId());
            out.append("\n  ").append(name).append(": ").append(shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
