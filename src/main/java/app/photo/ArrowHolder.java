/*
 * Holds the binding for a setting row made of an arrow icon and a text view, both found by id
 * under the item view. Construction throws NullPointerException naming the first required view
 * that is absent.
 */
package app.photo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dh.door.R;

import databinding.ItemSettingBinding;
import recycler.HolderBase;

import androidx.viewbinding.ViewBindings;

public final class ArrowHolder extends HolderBase {

    public final ItemSettingBinding binding;

    public ArrowHolder(View view) {
        super(view);
        // id of the view being looked up, reported if it is missing
        int i = R.id.arrow;
        ImageView arrow = ViewBindings.findChildViewById(view, R.id.arrow);
        if (arrow != null) {
            // The item view itself is the binding root and must be a ConstraintLayout.
            ConstraintLayout root = (ConstraintLayout)view;
            i = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(view, R.id.tv);
            if (tv != null) {
                this.binding = new ItemSettingBinding(arrow, root, tv);
                return;
            }
        }
        // i holds the id of the lookup that failed, for example R.id.tv when the arrow exists but
        // the text view does not.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
