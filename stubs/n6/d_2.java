// Stand-in for the yzq scanner's FinishListener as the shrinker left it (n6.d_2): closes the screen when its
// dialog is answered or cancelled.
package n6;

import android.app.Activity;
import android.content.DialogInterface;

public final class d_2 implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    private final Activity activityToFinish;

    public d_2(Activity activityToFinish) {
        this.activityToFinish = activityToFinish;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        run();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        run();
    }

    private void run() {
        activityToFinish.finish();
    }
}
