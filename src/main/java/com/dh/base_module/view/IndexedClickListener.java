/*
 * Dispatches a click by index to static handlers: 0 and 1 go to ConfirmPop's outside and
 * inner-layout handlers, 2 to JumpSettingPop's background handler and 3 to PictureViewPagerPop's
 * ignore handler.
 */
package com.dh.base_module.view;

import android.view.View;

import app.door.PersonalFragment;

import com.dh.base_module.bean.PhotoData;
import com.dh.door.ui.CameraAc;
import com.dh.door.ui.HolderShowAc;

public final class IndexedClickListener implements View.OnClickListener {
    /**
     * No target is held, so each of the four dispatched actions receives only the clicked view.
     */
    public final int index;

    public IndexedClickListener(int i) {
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                ConfirmPop.onOutsideClick(view);
                return;
            case 1:
                ConfirmPop.onInnerLayoutClick(view);
                return;
            case 2:
                JumpSettingPop.onBackgroundClick(view);
                return;
            case 3:
                PictureViewPagerPop.ignoreClick(view);
                return;
            case 4: {
                PhotoData photoData = CameraAc.photoData;
                return;
            }
            case 5: {
                int defaultPosition = HolderShowAc.UPLOAD_STATUS_NONE;
                return;
            }
            default: {
                int defaultIndex = PersonalFragment.DEFAULT_INDEX;
                return;
            }
        }
    }
}
