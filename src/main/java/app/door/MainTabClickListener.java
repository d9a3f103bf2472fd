/*
 * Tab click listener for MainActivity: type 0 selects tab 0, and every other type selects tab 1.
 */
package app.door;

import android.view.View;

import com.dh.door.ui.MainActivity;

import utils.AppUtils;

public final class MainTabClickListener implements View.OnClickListener {
    public final int actionType;
    public final MainActivity mainActivity;

    public MainTabClickListener(MainActivity mainActivity, int i) {
        this.actionType = i;
        this.mainActivity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0: {
                AppUtils companion = MainActivity.Companion;
                MainActivity activity = this.mainActivity;
                activity.selectTab(0);
                return;
            }
            // Any value other than 0, not just 1, selects the second tab.
            default: {
                AppUtils companion = MainActivity.Companion;
                MainActivity activity = this.mainActivity;
                activity.selectTab(1);
                return;
            }
        }
    }
}
