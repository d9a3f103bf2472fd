package app.common;

import android.view.Gravity;
import android.widget.Toast;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import utils.AppUtils;

public class MessageHelper {

    /**
     * A single AppUtils instance, built once when the class loads and shared by every caller.
     */
    public static final AppUtils toastHelper;
    public static Toast toast;
    public static long lastShowTime;

    static {
        toastHelper = new AppUtils(AppUtils.KIND_TOAST, 0);
    }

    /** The one helper. */
    public static final MessageHelper INSTANCE = new MessageHelper();

    /** A toast in the middle of the screen. */
    public void showToast(String text) {
        showToast(text, Gravity.CENTER, 0, 0);
    }

    /** The toast is shown from the main thread, whichever thread asks for it. */
    public void showToast(String text, int gravity, int xOffset, int yOffset) {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new ShowToastTask(text, gravity, xOffset, yOffset, null));
    }

}
