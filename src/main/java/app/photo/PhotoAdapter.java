/*
 * Displays one card per PhotoConfig in dataList and tracks which card is selected. Binding gives
 * the selected card an orange stroke, shows a thumbnail from the config's local file or upload
 * path, and sets overlay visibility from the first upload photo's status. Clicks go through
 * PositionClickListener to setSelectedPosition, which stores the index, posts a ViewPostTask on
 * recyclerView, rebinds and, for user clicks, informs listener. findNextPendingPosition and
 * selectNextPending look for configs that still lack a photo, and countUploaded counts those that
 * have one.
 */
package app.photo;

import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import binding.ItemPhotoHolderBinding;

import callbacks.ItemActionListener;

import colors.ColorResolver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.dh.base_module.bean.PhotoConfig;
import com.dh.base_module.bean.SimplePhoto;
import com.dh.door.R;
import com.dh.native_api.NativeLib;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import recycler.AdapterBase;
import recycler.HolderBase;

import tasks.ViewPostTask;

import utils.AppUtils;

public final class PhotoAdapter extends AdapterBase {

    /**
     * Holds PhotoConfig entries; every method here casts its elements to that type.
     */
    public final ArrayList dataList = new ArrayList();
    public ItemActionListener listener;
    /**
     * Used only to post a ViewPostTask after the selection changes; nothing is posted while it is
     * null.
     */
    public RecyclerView recyclerView;
    /**
     * Not kept within dataList's bounds here, so getCurrentPhoto checks the range before reading.
     */
    public int selectedPosition;

    @Override
    public final int getItemCount() {
        return this.dataList.size();
    }

    @Override
    public final void onBindViewHolder(HolderBase holderBase, int position) {
        PhotoHolder holder = (PhotoHolder)holderBase;
        PhotoConfig photo = (PhotoConfig)this.dataList.get(position);
        ItemPhotoHolderBinding binding = holder.binding;
        ViewGroup.LayoutParams layoutParams = binding.rootView.getLayoutParams();
        if (layoutParams != null) {
            RecyclerView.LayoutParams marginParams = (RecyclerView.LayoutParams)layoutParams;
            int margin;
            // Outer ends get a 12dp margin and inner gaps are 6dp. With three items, position 0
            // has start 12 and end 0, position 1 has start 6 and end 0, and position 2 has start 6
            // and end 12; a single item gets 12 on both sides.
            if (position == 0) {
                margin = AppUtils.dpToPx(12);
            } else {
                margin = AppUtils.dpToPx(6);
            }

            marginParams.setMarginStart(margin);
            if (position >= this.dataList.size() - 1) {
                margin = AppUtils.dpToPx(12);
            } else {
                margin = 0;
            }

            marginParams.setMarginEnd(margin);
        }

        binding.holderLayout.setOnClickListener((View.OnClickListener)(new PositionClickListener(this, position, 1)));
        GradientDrawable bgDrawable;
        // The selected card gets a 2dp orange stroke over the same translucent fill the other
        // cards use.
        if (position == this.selectedPosition) {
            int strokeColor = ColorResolver.getColor(
                    binding.rootView.getContext(), R.color.orange_FF9600);
            int fillColor = ColorResolver.getColor(
                    binding.rootView.getContext(), R.color.white_halt_transparent_22);
            int strokeWidth = AppUtils.dpToPx(2);
            float radius = 8;
            float[] radii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};

            // Each corner radius is converted from 8dp to pixels; the array holds the x and y
            // radii for all four corners.
            for (int index = 0; index < radii.length; ++index) {
                radii[index] = AppUtils.dpToPx(radii[index]);
            }

            bgDrawable = new GradientDrawable();
            bgDrawable.setShape(GradientDrawable.RECTANGLE);
            bgDrawable.setCornerRadii(radii);
            bgDrawable.setColor(fillColor);
            bgDrawable.setStroke(strokeWidth, strokeColor);

        } else {
            bgDrawable = AppUtils.createRoundedDrawable(
                    ColorResolver.getColor(
                            binding.rootView.getContext(), R.color.white_halt_transparent_22), 8);
        }

        binding.holderLayout.setBackground(bgDrawable);
        Integer uploadStatus = null;
        // A local file takes precedence over the upload path. With neither, the image is cleared
        // so a recycled view does not keep an earlier thumbnail.
        File photoLocalFile = photo.getFirstLocalUri();
        if (photoLocalFile != null) {
            RequestManager requestManager = Glide.with(binding.backIm.getContext());
            File localFileUri = photo.getFirstLocalUri();
            requestManager.asDrawable().load(localFileUri).apply(RequestOptions.bitmapTransform(new CenterCrop()))
                    .into(binding.backIm);
        } else if (photo.getFirstUploadPath() != null && photo.getFirstUploadPath().length() != 0) {
            Glide.with(binding.backIm.getContext()).load(photo.getFirstUploadPath())
                    .apply(RequestOptions.bitmapTransform(new CenterCrop())).into(binding.backIm);
        } else {
            binding.backIm.setImageDrawable(null);
        }

        ImageView iconIm = binding.iconIm;
        RequestManager iconManager = Glide.with(iconIm.getContext());
        SimplePhoto iconPhoto = photo.getIconPhoto();
        iconManager.load(iconPhoto != null ? iconPhoto.getImageUrl() : null).into(iconIm);
        binding.holderNameTv.setText(photo.getName());
        // The status comes from the first upload photo only and stays null when there is none.
        ArrayList<SimplePhoto> uploadPhotos = photo.getUploadPhotos();
        if (uploadPhotos != null) {
            SimplePhoto firstPhoto = (SimplePhoto) CollectionsKt.firstOrNull(uploadPhotos);
            if (firstPhoto != null) {
                uploadStatus = firstPhoto.getUploadStatus();
            }
        }

        String message = "uploadStatus = " + uploadStatus + " - " + (photo.getFirstLocalUri() != null) + " - " + photo.getFirstUploadPath();
        if (NativeLib.Companion.getIS_OPEN_LOG()) {
            Intrinsics.checkNotNull(message);
            Log.d("PhotoHolderAdapter", message);
        }

        // The status chooses the visible layers. 0 shows the thumbnail and icon, 1 the thumbnail
        // with the progress overlay, 2 the thumbnail alone, and 3 and 4 the thumbnail with the
        // result overlay, each with its own text. Null or any other value shows the icon alone,
        // which hides the thumbnail even when one was loaded.
        if (uploadStatus == null || uploadStatus != 0) {
            if (uploadStatus == null || uploadStatus != 1) {
                if (uploadStatus == null || uploadStatus != 2) {
                    if (uploadStatus == null || uploadStatus != 3) {
                        if (uploadStatus == null || uploadStatus != 4) {
                            binding.backIm.setVisibility(View.INVISIBLE);
                            binding.iconIm.setVisibility(View.VISIBLE);
                            binding.resultLt.setVisibility(View.INVISIBLE);
                            binding.progressView.setVisibility(View.INVISIBLE);
                        } else {
                            binding.backIm.setVisibility(View.VISIBLE);
                            binding.iconIm.setVisibility(View.INVISIBLE);
                            binding.resultLt.setVisibility(View.VISIBLE);
                            binding.resultTv.setText((CharSequence)"审核失败");
                            binding.progressView.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        binding.backIm.setVisibility(View.VISIBLE);
                        binding.iconIm.setVisibility(View.INVISIBLE);
                        binding.resultLt.setVisibility(View.VISIBLE);
                        binding.resultTv.setText((CharSequence)"上传失败");
                        binding.progressView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    binding.backIm.setVisibility(View.VISIBLE);
                    binding.iconIm.setVisibility(View.INVISIBLE);
                    binding.resultLt.setVisibility(View.INVISIBLE);
                    binding.progressView.setVisibility(View.INVISIBLE);
                }
            } else {
                binding.backIm.setVisibility(View.VISIBLE);
                binding.iconIm.setVisibility(View.INVISIBLE);
                binding.resultLt.setVisibility(View.INVISIBLE);
                binding.progressView.setVisibility(View.VISIBLE);
            }
        } else {
            binding.backIm.setVisibility(View.VISIBLE);
            binding.iconIm.setVisibility(View.VISIBLE);
            binding.resultLt.setVisibility(View.INVISIBLE);
            binding.progressView.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public final HolderBase onCreateViewHolder(RecyclerView recyclerView) {
        View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_photo_holder, recyclerView, false);
        return new PhotoHolder(itemView);
    }

    /**
     * Returns the config at selectedPosition, or null when the index is negative or past the last
     * one; on an empty list every index returns null.
     */
    public final PhotoConfig getCurrentPhoto() {
        Object current;
        int position = this.selectedPosition;
        List list = this.dataList;
        boolean inRange;
        if (position >= 0 && position <= CollectionsKt.getLastIndex(list)) {
            inRange = true;
        } else {
            inRange = false;
        }

        if (inRange) {
            current = list.get(position);
        } else {
            current = null;
        }

        return (PhotoConfig)current;
    }

    /**
     * A config is pending when it has no local file and its upload path is null or empty. The
     * search scans forward from just after selectedPosition to the end, then wraps around to scan
     * from 0 up to just before it, so the selected config itself is never tested. For example,
     * with five configs, selection 3 and pending configs at 1 and 3, index 4 fails, index 0 fails
     * and 1 is returned. Returns -1 when no config qualifies.
     */
    public final int findNextPendingPosition() {
        int position = this.selectedPosition;
        ArrayList list = this.dataList;
        int next;
        // Look for a config without a photo after the current position first, then from the start.
        search: {
            // When the selection is already the last index, the forward scan is skipped. Breaking
            // out of search keeps next and bypasses the -1 assignment.
            if (position < list.size() - 1) {
                next = position + 1;
                int size = list.size();
                for (; next < size; next++) {
                    if (((PhotoConfig) list.get(next)).getFirstLocalUri() == null) {
                        CharSequence uploadPath = ((PhotoConfig) list.get(next)).getFirstUploadPath();
                        if (uploadPath == null || uploadPath.length() == 0) {
                            break search;
                        }
                    }
                }
            }

            next = -1;
        }

        // The wrap-around scan runs only when the forward scan found nothing and the selection
        // lies inside the list.
        if (next < 0 && position < list.size()) {
            for (int index = 0; index < position; index++) {
                if (((PhotoConfig) list.get(index)).getFirstLocalUri() == null) {
                    CharSequence uploadPath = ((PhotoConfig) list.get(index)).getFirstUploadPath();
                    if (uploadPath == null || uploadPath.length() == 0) {
                        next = index;
                        break;
                    }
                }
            }
        }

        String message = "getNextPosition = " + next;
        if (NativeLib.Companion.getIS_OPEN_LOG()) {
            Intrinsics.checkNotNull(message);
            Log.d("PhotoHolderAdapter", message);
        }

        return next;
    }

    public final int countUploaded() {
        // Counts configs whose first upload photo has a local file or a non-empty image URL.
        ArrayList list = this.dataList;
        int count = 0;
        // Returns 0 for an empty list, and a config whose upload photo list is null or empty never
        // counts.
        if (!list.isEmpty()) {
            for (PhotoConfig cfg : (ArrayList<PhotoConfig>) list) {
                ArrayList<SimplePhoto> uploadPhotos = cfg.getUploadPhotos();
                String imageUrl = null;
                SimplePhoto firstPhoto;
                File localFile;
                if (uploadPhotos != null && (firstPhoto = (SimplePhoto) CollectionsKt.firstOrNull(uploadPhotos))
                        != null) {
                    localFile = firstPhoto.getLocalFileUri();
                } else {
                    localFile = null;
                }

                if (localFile == null) {
                    ArrayList<SimplePhoto> uploadPhotos1 = cfg.getUploadPhotos();
                    if (uploadPhotos1 != null) {
                        SimplePhoto firstPhoto1 = (SimplePhoto) CollectionsKt.firstOrNull(uploadPhotos1);
                        if (firstPhoto1 != null) {
                            imageUrl = firstPhoto1.getImageUrl();
                        }
                    }

                    if (imageUrl == null || imageUrl.length() == 0) {
                        continue;
                    }
                }

                // The increment check throws only once the count passes Integer.MAX_VALUE and
                // wraps negative.
                if (++count < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }

        return count;
    }

    /**
     * changed is computed before the assignment, so the listener learns whether the click moved
     * the selection. Reselecting the same item still rebinds, and a user click still reaches the
     * listener with changed set to false. Calls that are not from the user update the view without
     * calling listener.
     */
    public final void setSelectedPosition(int newPosition, boolean fromUser) {
        boolean changed = false;
        if (this.selectedPosition != newPosition) {
            changed = true;
        }

        this.selectedPosition = newPosition;
        View list = this.recyclerView;
        if (list != null) {
            list.post((java.lang.Runnable)(new ViewPostTask(25, list, this)));
        }

        this.notifyChanged();
        if (fromUser) {
            ItemActionListener actionListener = this.listener;
            if (actionListener != null) {
                actionListener.onAction(1, newPosition, changed);
            }
        }

    }

    /**
     * Moves the selection to the next pending config and returns its index, or returns -1 and
     * changes nothing when none remains. Unlike setSelectedPosition, it never calls listener, so
     * callers report the move themselves.
     */
    public final int selectNextPending() {
        int next = this.findNextPendingPosition();
        if (next >= 0) {
            // Searching again with unchanged state yields the same index as next.
            this.selectedPosition = this.findNextPendingPosition();
            View list = this.recyclerView;
            if (list != null) {
                list.post((java.lang.Runnable)(new ViewPostTask(25, list, this)));
            }

            this.notifyChanged();
        }

        return next;
    }
}
