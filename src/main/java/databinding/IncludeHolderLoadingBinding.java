package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dh.door.R;

/**
 * View binding of R.layout.include_holder_loading, the loading overlay of HolderShowAc: a full-size root,
 * and a centred content box with a rotating icon and a message.
 */
public final class IncludeHolderLoadingBinding {
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final ImageView loadingIv;
    public final TextView messageTv;

    private IncludeHolderLoadingBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout, ImageView loadingIv,
            TextView messageTv) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.loadingIv = loadingIv;
        this.messageTv = messageTv;
    }

    /**
     * Unlike the ViewBindings lookups elsewhere, view.findViewById also matches the view itself,
     * not only its descendants. The first of content_layout, loading_iv and message_tv that is
     * missing is named in the exception.
     */
    public static IncludeHolderLoadingBinding bind(View view) {
        int id = R.id.content_layout;
        ConstraintLayout contentLayout = view.findViewById(id);
        if (contentLayout != null) {
            id = R.id.loading_iv;
            ImageView loadingIv = view.findViewById(id);
            if (loadingIv != null) {
                id = R.id.message_tv;
                TextView messageTv = view.findViewById(id);
                if (messageTv != null) {
                    // view must be the include's ConstraintLayout root, or the cast throws
                    // ClassCastException.
                    return new IncludeHolderLoadingBinding((ConstraintLayout) view, contentLayout, loadingIv, messageTv);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The full-size root, not the centred box, so showing or hiding it covers the whole screen
     * area of the overlay.
     */
    public final ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
