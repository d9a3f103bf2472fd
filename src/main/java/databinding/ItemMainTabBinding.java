package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dh.door.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding of R.layout.item_main_tab, one bottom tab of MainActivity (included as i_group_one
 * and i_group_two): an icon above a label.
 */
public final class ItemMainTabBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final TextView label;

    /**
     * Private, so instances come only from bindGroup, with icon and label present.
     */
    private ItemMainTabBinding(ConstraintLayout root, ImageView icon, TextView label) {
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Named bindGroup rather than bind. Checks icon, then label; the first one missing is named in
     * the exception. rootView must be the tab's ConstraintLayout root, or the cast throws.
     */
    public static ItemMainTabBinding bindGroup(View rootView) {
        int id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
                return new ItemMainTabBinding((ConstraintLayout) rootView, icon, label);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
