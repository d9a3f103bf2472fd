package app.common;

import android.widget.Toast;

public abstract class MessageHelper {

    /**
     * A single AppUtils instance, built once when the class loads and shared by every caller.
     */
    public static final AppUtils toastHelper;
    public static Toast toast;
    public static long lastShowTime;

    static {
        toastHelper = new AppUtils(7, 0);
    }

}
