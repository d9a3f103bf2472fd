// Stand-in for the yzq scanner's InactivityTimer as the shrinker left it (n6.f_2): closes the scanner after
// five minutes without a scan. b() = onActivity (restart the count), c() = onPause, d() = onResume,
// a() = shutdown.
package n6;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class f_2 {
    public static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishTask;

    public f_2(Activity activity) {
        this.activity = activity;
        this.finishTask = activity::finish;
        b();
    }

    public synchronized void b() {
        handler.removeCallbacks(finishTask);
        handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
    }

    public synchronized void c() {
        handler.removeCallbacks(finishTask);
    }

    /**
     * Registers no battery receiver, unlike the library's onResume.
     */
    public synchronized void d() {
        b();
    }

    public void a() {
        c();
    }
}
