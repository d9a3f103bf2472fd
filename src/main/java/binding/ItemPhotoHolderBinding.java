package binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of R.layout.item_photo_holder (one photo slot of the camera screen).
 */
public final class ItemPhotoHolderBinding {

    public final ImageView backIm;
    public final ConstraintLayout holderLayout;
    public final TextView holderNameTv;
    public final ImageView iconIm;
    public final ConstraintLayout rootView;
    public final ConstraintLayout progressView;
    public final ConstraintLayout resultLt;
    public final TextView resultTv;

    /**
     * The views are passed in, not inflated here. All fields are final, so one binding holds one
     * slot's views for its whole life.
     */
    public ItemPhotoHolderBinding(ImageView backIm, ConstraintLayout holderLayout, TextView holderNameTv,
            ImageView iconIm, ConstraintLayout rootView, ConstraintLayout progressView,
            ConstraintLayout resultLt, TextView resultTv) {
        this.backIm = backIm;
        this.holderLayout = holderLayout;
        this.holderNameTv = holderNameTv;
        this.iconIm = iconIm;
        this.rootView = rootView;
        this.progressView = progressView;
        this.resultLt = resultLt;
        this.resultTv = resultTv;
    }
}
