package app.door;

import android.view.View;
import android.view.Window;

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
        // Type 0 records the activity as the current instance; any other value styles the status
        // bar.
        switch (this.actionType) {
            case 0: {
                MyFlutterActivity current = MyFlutterActivity.instance;
                try {
                    // Only a resumed activity that is not finishing becomes the instance, so a
                    // closing activity cannot replace it.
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
                if (window != null) {
                    // Transparent status bar drawn over the layout, with dark icons.
                    View decorView = window.getDecorView();
                    // 9216 is LAYOUT_FULLSCREEN (1024) plus LIGHT_STATUS_BAR (8192).
                    decorView.setSystemUiVisibility(9216);
                    // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which
                    // setStatusBarColor needs in order to take effect.
                    window.addFlags(Integer.MIN_VALUE);
                    window.setStatusBarColor(0);
                }
                return;
            }
        }
    }
}
