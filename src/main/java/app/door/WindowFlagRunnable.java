/*
 * Runnable posted for MyFlutterActivity whose work depends on actionType. Type 0 records the
 * activity as the static MyFlutterActivity.instance, but only while it is not finishing and is
 * resumed. Any other type makes the status bar transparent with dark icons, with content drawn
 * beneath it.
 */
package app.door;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dh.door.ui.MyFlutterActivity;

public final class WindowFlagRunnable implements Runnable {
    public final int actionType;
    public final MyFlutterActivity activity;

    public WindowFlagRunnable(MyFlutterActivity myFlutterActivity, int i) {
        this.actionType = i;
        this.activity = myFlutterActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionType) {
            case 0: {
                MyFlutterActivity current = MyFlutterActivity.instance;
                try {
                    // A finishing or paused activity is never recorded, so instance keeps its old
                    // value.
                    if (!this.activity.isFinishing() && this.activity.isResumed) {
                        MyFlutterActivity.instance = this.activity;
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                MyFlutterActivity current = MyFlutterActivity.instance;
                Window window = this.activity.getWindow();
                // getWindow can be null before the activity has a window, and then nothing
                // changes.
                if (window != null) {
                    // Transparent status bar drawn over the layout, with dark icons.
                    View decorView = window.getDecorView();
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.TRANSPARENT);
                }
                return;
            }
        }
    }
}
