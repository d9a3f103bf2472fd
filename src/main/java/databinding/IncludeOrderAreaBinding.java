package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dh.door.R;

import androidx.viewbinding.ViewBindings;

import items.OrderStatusItemBinding;

/**
 * View binding of R.layout.include_order_area, the orders / logistics panel of PersonalFragment
 * (included as i_area_one and i_area_two): a title, the "all" text and arrow, and four status tiles.
 */
public final class IncludeOrderAreaBinding {
    public final ConstraintLayout root;
    public final TextView title;
    public final TextView orderAll;
    public final ImageView orderAllNext;
    /**
     * Each tile is a nested binding over the same child ids (container, icon, label). These ids
     * repeat in every tile, so reach them through a tile's binding, never by id from this root.
     */
    public final OrderStatusItemBinding itemOne;
    public final OrderStatusItemBinding itemTwo;
    public final OrderStatusItemBinding itemThree;
    public final OrderStatusItemBinding itemFour;

    /**
     * Private, so instances come only from bind, with every view and tile present.
     */
    private IncludeOrderAreaBinding(ConstraintLayout root, TextView title, TextView orderAll, ImageView orderAllNext,
            OrderStatusItemBinding itemOne, OrderStatusItemBinding itemTwo, OrderStatusItemBinding itemThree,
            OrderStatusItemBinding itemFour) {
        this.root = root;
        this.title = title;
        this.orderAll = orderAll;
        this.orderAllNext = orderAllNext;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Checks title, order_all, order_all_next and the four tiles in that order. The first id
     * missing is named in the exception.
     */
    public static IncludeOrderAreaBinding bind(View rootView) {
        int id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.order_all;
            TextView orderAll = ViewBindings.findChildViewById(rootView, id);
            if (orderAll != null) {
                id = R.id.order_all_next;
                ImageView orderAllNext = ViewBindings.findChildViewById(rootView, id);
                if (orderAllNext != null) {
                    id = R.id.item_one;
                    // The tiles are found as plain views and wrapped only once all four exist, so
                    // a missing tile is reported by its own id before any tile's children are
                    // checked.
                    View one = ViewBindings.findChildViewById(rootView, id);
                    if (one != null) {
                        id = R.id.item_two;
                        View two = ViewBindings.findChildViewById(rootView, id);
                        if (two != null) {
                            id = R.id.item_three;
                            View three = ViewBindings.findChildViewById(rootView, id);
                            if (three != null) {
                                id = R.id.item_four;
                                View four = ViewBindings.findChildViewById(rootView, id);
                                if (four != null) {
                                    // The tiles are bound in order one to four. A tile lacking
                                    // container, icon or label throws from
                                    // OrderStatusItemBinding.bind, naming that child's id. The
                                    // root cast assumes a ConstraintLayout.
                                    return new IncludeOrderAreaBinding((ConstraintLayout) rootView, title, orderAll, orderAllNext,
                                            OrderStatusItemBinding.bind(one), OrderStatusItemBinding.bind(two),
                                            OrderStatusItemBinding.bind(three), OrderStatusItemBinding.bind(four));
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
