/*
 * Renders PhotoConfig entries as cards showing a background photo, an icon, a name and an overlay
 * chosen by the upload status of the config's first upload photo. Binding loads images through
 * Glide and attaches two ShowHolderClickListener instances per row, one for the close button and
 * one for the whole card, which report through the shared callback field. It then applies one of
 * six visibility layouts.
 */
package app.photo;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.dh.base_module.bean.PhotoConfig;
import com.dh.base_module.bean.SimplePhoto;
import com.dh.door.R;
import com.dh.native_api.NativeLib;

import java.io.File;
import java.util.ArrayList;

import callback.ItemActionListener;

import kotlin.collections.CollectionsKt;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import recycler.AdapterBase;
import recycler.HolderBase;

import databinding.ItemShowHolderBinding;
public final class ShowHolderAdapter extends AdapterBase {
    /**
     * May stay null; clicks then still do their local work but report nothing.
     */
    public ItemActionListener callback;
    /**
     * Every element must be a PhotoConfig because binding casts it; whoever edits the list must
     * notify the adapter, since it is read directly.
     */
    public final ArrayList items = new ArrayList<>();

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(HolderBase holderBase, int position) {
        ShowHolderViewHolder showHolderViewHolder = (ShowHolderViewHolder) holderBase;
        Object obj = this.items.get(position);
        PhotoConfig photoConfig = (PhotoConfig) obj;
        // Stays null unless the config has a non-empty upload list whose first element is
        // non-null; a null status ends in the default layout at the end.
        Integer num = null;
        ItemShowHolderBinding binding = showHolderViewHolder.binding;
        // A local file wins over the upload path, so a row with both shows the local copy; both
        // loads center-crop into the back image.
        if (photoConfig.getFirstLocalUri() != null) {
            RequestManager requestManager = Glide.with(((ImageView) binding.backImage).getContext());
            File firstLocalUri = photoConfig.getFirstLocalUri();
            requestManager.as(Drawable.class).load(firstLocalUri).apply(RequestOptions.bitmapTransform(new CenterCrop()))
                    .into((ImageView) binding.backImage);
        } else {
            String firstUploadPath = photoConfig.getFirstUploadPath();
            // Null and empty paths are handled alike; clearing the drawable keeps a reused holder
            // from showing the previous row's photo.
            if (firstUploadPath != null && firstUploadPath.length() != 0) {
                Glide.with(((ImageView) binding.backImage).getContext()).load(photoConfig.getFirstUploadPath())
                        .apply(RequestOptions.bitmapTransform(new CenterCrop())).into((ImageView) binding.backImage);
            } else {
                ((ImageView) binding.backImage).setImageDrawable(null);
            }
        }

        RequestManager iconRequestManager = Glide.with(((ImageView) binding.holderImage).getContext());
        SimplePhoto iconPhoto = photoConfig.getIconPhoto();
        // With no icon photo, null is handed to Glide as the model instead of the load being
        // skipped.
        iconRequestManager.load(iconPhoto != null ? iconPhoto.getImageUrl() : null).into((ImageView) binding.holderImage);

        ((TextView) binding.nameText).setText(photoConfig.getName());
        ((TextView) binding.holderName).setText(photoConfig.getName());
        ((ImageView) binding.closeImage).setOnClickListener(new ShowHolderClickListener(photoConfig, this, position, 0));
        ((ConstraintLayout) binding.container).setOnClickListener(new ShowHolderClickListener(photoConfig, this, position, 1));
        ArrayList<SimplePhoto> uploadPhotos = photoConfig.getUploadPhotos();
        if (uploadPhotos != null) {
            // Only the first upload photo decides the status; an empty list makes firstOrNull
            // return null.
            SimplePhoto photo = (SimplePhoto) CollectionsKt.firstOrNull(uploadPhotos);
            if (photo != null) {
                num = photo.getUploadStatus();
            }
        }
        File firstLocalUri2 = photoConfig.getFirstLocalUri();

        // For status 3, a local file and upload path p, the message reads "uploadStatus = 3 - true
        // - p"; it is built before the log flag is checked.
        StringBuilder sb = new StringBuilder("uploadStatus = ");
        sb.append(num);
        sb.append(" - ");
        sb.append(firstLocalUri2 != null);
        sb.append(" - ");
        sb.append(photoConfig.getFirstUploadPath());
        String string = sb.toString();

        // Output depends on a global NativeLib flag, read again on each bind.
        if (NativeLib.Companion.getIS_OPEN_LOG()) {
            Log.d("ShowHolderAdapter", string);
        }

        // status 0: only the placeholder is shown
        if (num != null && num.intValue() == 0) {
            ((ImageView) binding.backImage).setVisibility(View.INVISIBLE);
            ((ConstraintLayout) binding.holderLayout).setVisibility(View.VISIBLE);
            ((ConstraintLayout) binding.resultLayout).setVisibility(View.INVISIBLE);
            ((ImageView) binding.closeImage).setVisibility(View.INVISIBLE);
            ((TextView) binding.nameText).setVisibility(View.INVISIBLE);
            ((ConstraintLayout) binding.loadingLayout).setVisibility(View.INVISIBLE);
            // Every branch sets all six visibilities because holders are reused, and returns so
            // that only one layout applies.
            return;
        }
        // status 1: uploading, the loading overlay is shown
        if (num != null && num.intValue() == 1) {
            ((ImageView) binding.backImage).setVisibility(View.VISIBLE);
            ((ConstraintLayout) binding.holderLayout).setVisibility(View.INVISIBLE);
            ((ConstraintLayout) binding.resultLayout).setVisibility(View.INVISIBLE);
            ((ImageView) binding.closeImage).setVisibility(View.VISIBLE);
            ((TextView) binding.nameText).setVisibility(View.VISIBLE);
            ((ConstraintLayout) binding.loadingLayout).setVisibility(View.VISIBLE);
            return;
        }
        // Status 2 shows the photo, close button and name with no overlay at all.
        if (num != null && num.intValue() == 2) {
            ((ImageView) binding.backImage).setVisibility(View.VISIBLE);
            ((ConstraintLayout) binding.holderLayout).setVisibility(View.INVISIBLE);
            ((ConstraintLayout) binding.resultLayout).setVisibility(View.INVISIBLE);
            ((ImageView) binding.closeImage).setVisibility(View.VISIBLE);
            ((TextView) binding.nameText).setVisibility(View.VISIBLE);
            ((ConstraintLayout) binding.loadingLayout).setVisibility(View.INVISIBLE);
            return;
        }
        // status 3: upload failed
        if (num != null && num.intValue() == 3) {
            ((ImageView) binding.backImage).setVisibility(View.VISIBLE);
            ((ConstraintLayout) binding.holderLayout).setVisibility(View.INVISIBLE);
            ((ConstraintLayout) binding.resultLayout).setVisibility(View.VISIBLE);
            ((TextView) binding.resultText).setText("上传失败");
            ((ImageView) binding.closeImage).setVisibility(View.VISIBLE);
            ((TextView) binding.nameText).setVisibility(View.VISIBLE);
            ((ConstraintLayout) binding.loadingLayout).setVisibility(View.INVISIBLE);
            // resultText is set only in the two failure branches; in the other layouts
            // resultLayout is hidden, so its old text is not seen.
            return;
        }
        // status 4: review failed
        if (num != null && num.intValue() == 4) {
            ((ImageView) binding.backImage).setVisibility(View.VISIBLE);
            ((ConstraintLayout) binding.holderLayout).setVisibility(View.INVISIBLE);
            ((ConstraintLayout) binding.resultLayout).setVisibility(View.VISIBLE);
            ((TextView) binding.resultText).setText("审核失败");
            ((ImageView) binding.closeImage).setVisibility(View.VISIBLE);
            ((TextView) binding.nameText).setVisibility(View.VISIBLE);
            ((ConstraintLayout) binding.loadingLayout).setVisibility(View.INVISIBLE);
            // A null status, or any value outside 0 to 4, skips every branch and ends in the same
            // placeholder-only layout as status 0.
            return;
        }
        ((ImageView) binding.backImage).setVisibility(View.INVISIBLE);
        ((ConstraintLayout) binding.holderLayout).setVisibility(View.VISIBLE);
        ((ConstraintLayout) binding.resultLayout).setVisibility(View.INVISIBLE);
        ((ImageView) binding.closeImage).setVisibility(View.INVISIBLE);
        ((TextView) binding.nameText).setVisibility(View.INVISIBLE);
        ((ConstraintLayout) binding.loadingLayout).setVisibility(View.INVISIBLE);
    }

    @Override
    public final HolderBase onCreateViewHolder(RecyclerView recyclerView) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the root's layout params apply.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_show_holder, recyclerView, false);
        return new ShowHolderViewHolder(inflate);
    }
}
