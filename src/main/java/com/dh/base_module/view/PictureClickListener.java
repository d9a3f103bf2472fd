/*
 * Sends a click to PictureViewPagerPop's static cancel handler for index 0 and to its title
 * handler for every other index. Both handlers receive the stored pop and the clicked view.
 */
package com.dh.base_module.view;

import android.view.View;

public final class PictureClickListener implements View.OnClickListener {

    public final int index;

    public final PictureViewPagerPop pop;

    /**
     * The pop comes first and the index second.
     */
    public PictureClickListener(PictureViewPagerPop pictureViewPagerPop, int i) {
        this.index = i;
        this.pop = pictureViewPagerPop;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        PictureViewPagerPop pictureViewPagerPop = this.pop;
        switch (i) {
            case 0:
                PictureViewPagerPop.onCancelClick(pictureViewPagerPop, view);
                return;
            default:
                PictureViewPagerPop.onTitleClick(pictureViewPagerPop, view);
                return;
        }
    }
}
