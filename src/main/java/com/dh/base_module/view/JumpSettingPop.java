package com.dh.base_module.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Pop that sends the user to this app's system settings page (to grant a permission that was
 * refused). Its click handlers are the static methods the shared listeners call:
 * ActionClickListener(0, pop) and IndexedClickListener(2).
 */
public final class JumpSettingPop extends PopupWindow {

    /** "Go to settings": opens the app's details page in the system settings and closes the pop. */
    public static void onSettingClick(JumpSettingPop pop, View view) {
        Context context = view.getContext();
        // The package uri opens the details page of this app rather than the general settings
        // list.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // A start from a context that is not an Activity requires FLAG_ACTIVITY_NEW_TASK. An
        // Activity context opens the page in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        pop.dismiss();
    }

    /** The dimmed background takes the tap so it does not reach the screen below; nothing else. */
    public static void onBackgroundClick(View view) {
    }
}
