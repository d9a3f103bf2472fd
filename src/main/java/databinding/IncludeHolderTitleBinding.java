package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dh.door.R;

/** View binding of R.layout.include_holder_title, the title bar (back icon and title) of HolderShowAc. */
public final class IncludeHolderTitleBinding {
    public final ConstraintLayout root;
    public final ImageView backView;
    public final TextView titleTv;

    private IncludeHolderTitleBinding(ConstraintLayout root, ImageView backView, TextView titleTv) {
        this.root = root;
        this.backView = backView;
        this.titleTv = titleTv;
    }

    /**
     * Looks up back_view, then title_tv; the first one missing is named in the exception. view
     * must be the include's ConstraintLayout root, or the cast throws.
     */
    public static IncludeHolderTitleBinding bind(View view) {
        int id = R.id.back_view;
        ImageView backView = view.findViewById(id);
        if (backView != null) {
            id = R.id.title_tv;
            TextView titleTv = view.findViewById(id);
            if (titleTv != null) {
                return new IncludeHolderTitleBinding((ConstraintLayout) view, backView, titleTv);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
