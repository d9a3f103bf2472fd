package tasks;

import com.dh.door.ui.CameraAc;

/**
 * Run on the UI thread when an upload of the camera screen reports (MultiModeLambda mode 0): code 1
 * is an upload status change, after which the slot strip and the count are redrawn.
 */
public final class ProgressRunnable implements Runnable {
    public final int code;
    public final CameraAc cameraAc;

    public ProgressRunnable(int code, CameraAc cameraAc) {
        this.code = code;
        this.cameraAc = cameraAc;
    }

    @Override
    public final void run() {
        // Other codes do nothing. A finishing activity is skipped, so a late report does not
        // redraw views being torn down.
        if (this.code == 1 && !this.cameraAc.isFinishing()) {
            this.cameraAc.getPhotoAdapter().notifyChanged();
            this.cameraAc.refreshViews();
        }
    }
}
