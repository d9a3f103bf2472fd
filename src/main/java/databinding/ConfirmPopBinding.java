package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dh.door.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding of R.layout.pop_window_confirm (ConfirmPop): the dimmed root (mainLayout), the white
 * box (innerLayout) with title, content, divider and the button row. AccountClickListener names some
 * views differently; each extra name below refers to the same view as the layout-named field.
 */
public final class ConfirmPopBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout mainLayout;
    public final ConstraintLayout innerLayout;
    public final TextView title;
    public final TextView content;
    public final View dividerView;
    public final ConstraintLayout buttonLayout;
    public final TextView btLeft;
    public final TextView btRight;

    /** The same views under the names AccountClickListener uses. */
    public final TextView titleTxt;
    public final TextView contentTxt;
    public final ConstraintLayout contentLayout;

    /**
     * Private, so instances come only from bind; the aliases are set here from the same arguments
     * and cannot drift apart.
     */
    private ConfirmPopBinding(ConstraintLayout root, ConstraintLayout innerLayout, TextView title, TextView content,
            View dividerView, ConstraintLayout buttonLayout, TextView btLeft, TextView btRight) {
        this.root = root;
        // mainLayout is the root itself, not a looked-up child, so hiding it hides the whole pop,
        // dimmed background included.
        this.mainLayout = root;
        this.innerLayout = innerLayout;
        this.title = title;
        this.content = content;
        this.dividerView = dividerView;
        this.buttonLayout = buttonLayout;
        this.btLeft = btLeft;
        this.btRight = btRight;
        // titleTxt and contentTxt are the very objects in title and content, so changing one
        // changes the other.
        this.titleTxt = title;
        this.contentTxt = content;
        // contentLayout is the white inner box, not the content text view.
        this.contentLayout = innerLayout;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Checks inner_layout, title, content, divider_view, button_layout, bt_left and bt_right in
     * that order. The first one missing is named in the exception.
     */
    public static ConfirmPopBinding bind(View rootView) {
        int id = R.id.inner_layout;
        ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
        if (innerLayout != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = R.id.content;
                TextView content = ViewBindings.findChildViewById(rootView, id);
                if (content != null) {
                    id = R.id.divider_view;
                    View dividerView = ViewBindings.findChildViewById(rootView, id);
                    if (dividerView != null) {
                        id = R.id.button_layout;
                        ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
                        if (buttonLayout != null) {
                            id = R.id.bt_left;
                            TextView btLeft = ViewBindings.findChildViewById(rootView, id);
                            if (btLeft != null) {
                                id = R.id.bt_right;
                                TextView btRight = ViewBindings.findChildViewById(rootView, id);
                                if (btRight != null) {
                                    // The root is passed once but stored as both root and
                                    // mainLayout; the cast assumes the layout's root is a
                                    // ConstraintLayout.
                                    return new ConfirmPopBinding((ConstraintLayout) rootView, innerLayout, title,
                                            content, dividerView, buttonLayout, btLeft, btRight);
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
