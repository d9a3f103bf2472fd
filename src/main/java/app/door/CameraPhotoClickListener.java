/*
 * One click listener class serves three buttons of the camera screen, chosen by actionType. Type 0
 * deletes the current photo's local data, redraws the photo list and calls switchState(1). Type 1
 * hands the click to onConfirmClick. Any other type fills the pager pop-up with the current
 * photo's sample photos and shows it centred over the screen's root view.
 */
package app.door;

import android.view.View;
import android.view.Gravity;
import android.widget.PopupWindow;

import com.dh.base_module.bean.PhotoConfig;
import com.dh.base_module.bean.PhotoData;
import com.dh.base_module.view.PictureViewPagerPop;
import com.dh.door.ui.CameraAc;

import databinding.CameraBinding;

public final class CameraPhotoClickListener implements View.OnClickListener {
    public final int actionType;
    public final CameraAc cameraActivity;

    public CameraPhotoClickListener(int i, CameraAc cameraAc) {
        this.actionType = i;
        this.cameraActivity = cameraAc;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View rootView;
        switch (this.actionType) {
            case 0: {
                PhotoData photoData = CameraAc.photoData;
                CameraAc cameraAc = this.cameraActivity;
                PhotoConfig config = cameraAc.getPhotoAdapter().getCurrentPhoto();
                // getCurrentPhoto is null when no photo is selected; the list is still redrawn and
                // the state still switched.
                if (config != null) {
                    config.deleteAndClearLocal();
                }
                cameraAc.getPhotoAdapter().notifyChanged();
                cameraAc.switchState(1);
                return;
            }
            case 1: {
                PhotoData photoData = CameraAc.photoData;
                CameraAc cameraAc = this.cameraActivity;
                cameraAc.onConfirmClick();
                return;
            }
            default: {
                PhotoData photoData = CameraAc.photoData;
                CameraAc cameraAc = this.cameraActivity;
                // The pop-up object comes from pagerPop and is reused on each click; setDataList
                // returns the window that is then shown.
                PictureViewPagerPop pop = (PictureViewPagerPop) cameraAc.pagerPop.getValue();
                PhotoConfig config = cameraAc.getPhotoAdapter().getCurrentPhoto();
                // With no current photo the pop-up gets a null list rather than being skipped.
                PopupWindow popupWindow = pop.setDataList(config != null ? config.getSamplePhotos() : null);
                CameraBinding cameraBinding = cameraAc.binding;
                if (cameraBinding != null) {
                    rootView = cameraBinding.root;
                } else {
                    rootView = null;
                }
                // The pop-up is centred; a null root is passed through when the binding is gone.
                popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                return;
            }
        }
    }
}
