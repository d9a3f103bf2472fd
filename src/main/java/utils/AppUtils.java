package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.Toast;

import app.common.AppContext;
import app.common.MessageHelper;

import com.dh.base_module.bean.LoginData;
import com.dh.door.ui.AgreementAc;
import com.dh.door.ui.LoginAc;
import com.dh.door.ui.MainActivity;
import com.google.gson.Gson;

import session.UserSession;

/**
 * The app's small utility: dp sizes, rounded and gradient backgrounds, empty-text checks and the
 * stored login (SharedPreferences key {@value #KEY_USER_INFO}, as JSON).
 * <p>
 * An instance is an index-dispatch companion: kind 22 belongs to LoginAc and kind 23 to
 * MainActivity (start opens that screen), kind 7 is MessageHelper's toast helper.
 */
public final class AppUtils {

    /**
     * Renaming the file or the key makes logins stored by earlier installs unreadable.
     */
    public static final String KEY_USER_INFO = "key_user_info";
    public static final String PREFS_NAME = "door_user";

    /** Kind 22: LoginAc. */
    public static final int KIND_LOGIN = 22;
    /** Kind 23: MainActivity. */
    public static final int KIND_MAIN = 23;
    /** Kind 7: toast helper. */
    public static final int KIND_TOAST = 7;

    /** The preferences holding the stored login; null until ensureInitialized finds a context. */
    public static SharedPreferences sharedPreferences;

    public final int kind;
    public final int flags;

    public AppUtils(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }

    // ---- companion (instance) members ----

    /** Opens the screen this companion belongs to. */
    public void start(Context context) {
        // Every kind other than KIND_LOGIN opens MainActivity, including KIND_TOAST.
        Intent intent = new Intent(context, kind == KIND_LOGIN ? LoginAc.class : MainActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Shows the text as a short toast at the given place, replacing the toast still on screen.
     * Empty text shows nothing.
     */
    public void showToast(String text, int gravity, int xOffset, int yOffset) {
        if (shouldSkip(text)) {
            return;
        }
        // Cancels the previous toast first, so quick messages replace each other instead of
        // queueing.
        if (MessageHelper.toast != null) {
            MessageHelper.toast.cancel();
        }
        // Uses the application context, so AppContext.appContext must be set before any toast.
        Toast toast = Toast.makeText(AppContext.appContext, text, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
        MessageHelper.toast = toast;
        MessageHelper.lastShowTime = System.currentTimeMillis();
    }

    /** True for text that is not worth a toast: null, empty or blank. */
    public boolean shouldSkip(String text) {
        // trim drops only characters up to U+0020, so text made only of full-width spaces is still
        // shown.
        return text == null || text.trim().isEmpty();
    }

    // ---- sizes ----

    public static int dpToPx(int value) {
        // Rounds to nearest: 10dp at density 2.75 is 27.5 + 0.5, which gives 28px. A negative
        // value truncates toward zero, so -1dp gives -2px. Uses the system density and ignores
        // per-context overrides.
        return (int) (value * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Unrounded, for sizes kept as floats.
     */
    public static float dpToPx(float value) {
        return value * Resources.getSystem().getDisplayMetrics().density;
    }

    // ---- backgrounds ----

    /** A rectangle of one colour with all corners rounded by radiusDp. */
    public static GradientDrawable createRoundedDrawable(int color, int radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        // Goes through the int overload, so the radius is rounded to whole pixels.
        drawable.setCornerRadius(dpToPx(radiusDp));
        return drawable;
    }

    /**
     * A rectangle with corners rounded by radiusDp whose colours run along the orientation; a
     * non-zero dither smooths the colour steps.
     */
    public static GradientDrawable createGradientDrawable(int[] colors, int radiusDp,
                                                          GradientDrawable.Orientation orientation, int dither) {
        GradientDrawable drawable = new GradientDrawable(orientation, colors);
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setCornerRadius(dpToPx(radiusDp));
        drawable.setDither(dither != 0);
        return drawable;
    }

    // ---- text ----

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    // ---- login ----

    /** Opens the login preferences once the app context is set. */
    public static void ensureInitialized() {
        // Stays null while the app context is unset, so every caller must check it, as
        // setLoginData does.
        if (sharedPreferences == null && AppContext.appContext != null) {
            sharedPreferences = AppContext.appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
    }

    /** Logged in when a login with a token is held. */
    public static boolean isLoggedIn() {
        LoginData data = UserSession.loginData;
        // A held login whose token is null or empty counts as logged out.
        return data != null && !TextUtils.isEmpty(data.getToken());
    }

    /**
     * Holds the login for this process and stores it as JSON under key_user_info; null logs out
     * and removes the stored copy.
     */
    public static void setLoginData(LoginData data) {
        // The in-memory login changes first. If the preferences cannot be opened yet, the change
        // is not persisted.
        UserSession.loginData = data;
        ensureInitialized();
        if (sharedPreferences == null) {
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (data == null) {
            editor.remove(KEY_USER_INFO);
        } else {
            editor.putString(KEY_USER_INFO, new Gson().toJson(data));
        }
        // apply writes to disk in the background. The in-memory copy is already set, so readers in
        // this process see the change at once.
        editor.apply();
    }

    // ---- screens ----

    /**
     * Opens the web page screen (AgreementAc) with the title and address, which it reads from its
     * static fields.
     */
    public static void openWebPage(Activity activity, String title, String url) {
        // The screen reads these statics, not intent extras, and they keep whatever was set last.
        AgreementAc.title = title;
        AgreementAc.url = url;
        activity.startActivity(new Intent(activity, AgreementAc.class));
    }

}
