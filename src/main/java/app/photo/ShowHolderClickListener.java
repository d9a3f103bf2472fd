/*
 * Handles clicks on one ShowHolderAdapter card. Type 0 deletes the config's data, refreshes the
 * adapter and reports action 2. Any other type reports action 1 unless the first upload photo has
 * status 1. The position was captured at bind time and is passed to the adapter's callback
 * unchanged.
 */
package app.photo;

import android.util.Log;
import android.view.View;

import com.dh.base_module.bean.PhotoConfig;
import com.dh.base_module.bean.SimplePhoto;
import com.dh.native_api.NativeLib;

import java.util.ArrayList;

import callback.ItemActionListener;

import kotlin.collections.CollectionsKt;

public final class ShowHolderClickListener implements View.OnClickListener {
    // 0: close button, otherwise: click on the whole item
    public final int type;
    public final PhotoConfig dataBean;
    public final ShowHolderAdapter adapter;
    public final int position;

    /**
     * All fields are fixed here; the adapter creates fresh listeners on every bind, so the
     * captured position follows the latest binding.
     */
    public ShowHolderClickListener(PhotoConfig photoConfig, ShowHolderAdapter showHolderAdapter, int position, int type) {
        this.type = type;
        this.dataBean = photoConfig;
        this.adapter = showHolderAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PhotoConfig photoConfig = this.dataBean;
                ShowHolderAdapter showHolderAdapter = this.adapter;
                // The adapter is refreshed right after the config changes and before the callback
                // fires, so the rows are rebound from the config's new state.
                photoConfig.deleteAndClearLocal();
                showHolderAdapter.notifyDataSetChanged();
                ItemActionListener itemActionListener = showHolderAdapter.callback;
                if (itemActionListener != null) {
                    itemActionListener.onItemAction(2, this.position, Boolean.TRUE);
                    return;
                }
                return;
            default:
                PhotoConfig photoConfig2 = this.dataBean;
                ShowHolderAdapter showHolderAdapter2 = this.adapter;
                ArrayList<SimplePhoto> uploadPhotos = photoConfig2.getUploadPhotos();
                // A null or empty upload list, or a null first element, gives a null status, which
                // is treated as clickable.
                SimplePhoto firstPhoto = uploadPhotos != null ? (SimplePhoto) CollectionsKt.firstOrNull(uploadPhotos) : null;
                Integer uploadStatus = firstPhoto != null ? firstPhoto.getUploadStatus() : null;
                String str = "uploadStatus = " + uploadStatus;
                if (NativeLib.Companion.getIS_OPEN_LOG()) {
                    Log.d("ShowHolderAdapter", str);
                }
                // clicks are ignored while the photo is uploading
                if (uploadStatus == null || uploadStatus.intValue() != 1) {
                    ItemActionListener itemActionListener2 = showHolderAdapter2.callback;
                    if (itemActionListener2 != null) {
                        itemActionListener2.onItemAction(1, this.position, Boolean.TRUE);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
