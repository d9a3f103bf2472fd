/*
 * Runnable that sets a photo's upload status and redraws the camera screen's photo list. It acts
 * only in mode 1; any other mode leaves the photo and the list unchanged.
 */
package app.door;

import com.dh.base_module.bean.PhotoData;
import com.dh.base_module.bean.SimplePhoto;
import com.dh.door.ui.CameraAc;

public final class PhotoStatusRunnable implements Runnable {
    public final CameraAc cameraActivity;
    public final int mode;
    public final SimplePhoto photo;
    public final int uploadStatus;

    public PhotoStatusRunnable(int i, SimplePhoto simplePhoto, int i2, CameraAc cameraAc) {
        this.mode = i;
        this.photo = simplePhoto;
        this.uploadStatus = i2;
        this.cameraActivity = cameraAc;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SimplePhoto photo = this.photo;
        CameraAc cameraAc = this.cameraActivity;
        if (this.mode == 1) {
            photo.setUploadStatus(this.uploadStatus);
            PhotoData photoData = CameraAc.photoData;
            // The list is redrawn after the status change so the new status shows at once.
            cameraAc.getPhotoAdapter().notifyChanged();
        }
    }
}
