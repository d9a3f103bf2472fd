package device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

/**
 * The app's version name and the device's id, as sent with requests and shown on the profile tab.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** The installed version name, or "" when the package cannot be read. */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A null versionName becomes "", so callers never receive null.
            return info.versionName != null ? info.versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            // The trace is printed and "" returned, so callers cannot tell a missing package from
            // an empty name.
            e.printStackTrace();
            return "";
        }
    }

    /** The device's ANDROID_ID, or "" without a context or id. */
    public static String getDeviceId(Context context) {
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be null; "" stands in so the result is never null.
        return id != null ? id : "";
    }

}
