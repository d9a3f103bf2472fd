package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import f.g_2;

import databinding.IncludeHolderLoadingBinding;
import databinding.IncludeHolderTitleBinding;
/**
 * View binding of R.layout.ac_photo_holder (HolderShowAc): title bar include, tip, photo list include,
 * bottom bar with the submit button and the loading overlay include.
 */
public final class AcPhotoHolderBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout bottomLayout;
    public final TextView confirmBt;
    /**
     * The i_item include in g_2's untyped four-slot form; its slots hold holder_rv and the title,
     * and callers read them with casts.
     */
    public final g_2 iItem;
    public final IncludeHolderTitleBinding iTitle;
    public final IncludeHolderLoadingBinding loadingLayout;
    public final ConstraintLayout contentLayout;
    public final TextView tipTv;

    /**
     * Takes views already found and does no lookup or null check, so a missing view only shows up
     * when its field is used.
     */
    public AcPhotoHolderBinding(ConstraintLayout root, ConstraintLayout bottomLayout, TextView confirmBt, g_2 iItem,
            IncludeHolderTitleBinding iTitle, IncludeHolderLoadingBinding loadingLayout, ConstraintLayout contentLayout, TextView tipTv) {
        this.root = root;
        this.bottomLayout = bottomLayout;
        this.confirmBt = confirmBt;
        this.iItem = iItem;
        this.iTitle = iTitle;
        this.loadingLayout = loadingLayout;
        this.contentLayout = contentLayout;
        this.tipTv = tipTv;
    }

    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
