package items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dh.door.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding of R.layout.item_order_status, one status tile of the order and logistics panels: a
 * rounded tile (container) holding the icon, and the label under it.
 */
public final class OrderStatusItemBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final ImageView icon;
    public final TextView label;

    /**
     * Private, so instances come only from bind, with container, icon and label all present.
     */
    private OrderStatusItemBinding(ConstraintLayout root, ConstraintLayout container, ImageView icon, TextView label) {
        this.root = root;
        this.container = container;
        this.icon = icon;
        this.label = label;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Checks container, icon, then label; the first one missing is named in the exception.
     * findChildViewById searches only below rootView, so the tile root itself never counts as a
     * match.
     */
    public static OrderStatusItemBinding bind(View rootView) {
        int id = R.id.container;
        ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.label;
                TextView label = ViewBindings.findChildViewById(rootView, id);
                if (label != null) {
                    // rootView must be the tile's ConstraintLayout root, or the cast throws
                    // ClassCastException.
                    return new OrderStatusItemBinding((ConstraintLayout) rootView, container, icon, label);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
