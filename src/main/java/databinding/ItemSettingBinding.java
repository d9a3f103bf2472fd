package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of R.layout.item_setting, one settings row (built by ArrowHolder): the label (tv, also
 * named text) and the arrow; the whole row (root, also named button) takes the click.
 */
public final class ItemSettingBinding {
    public final ImageView arrow;
    public final ConstraintLayout root;
    public final TextView tv;

    /** The same views under the names SettingAdapter uses. */
    public final ConstraintLayout button;
    public final TextView text;

    /**
     * Arguments come arrow first, then root and tv; no view is looked up here.
     */
    public ItemSettingBinding(ImageView arrow, ConstraintLayout root, TextView tv) {
        this.arrow = arrow;
        this.root = root;
        this.tv = tv;
        // button and text are the same objects as root and tv, so a click listener set on button
        // is set on the whole row.
        this.button = root;
        this.text = tv;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }
}
