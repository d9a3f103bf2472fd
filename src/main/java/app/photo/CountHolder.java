/*
 * Builds a list row entirely in code: a ConstraintLayout root holding one centered TextView on a
 * rounded translucent black background, kept square by a dimension ratio. PageSelectorAdapter
 * fills in the label and adjusts its side margins and the root's top margin per position.
 */
package app.photo;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import colors.ColorResolver;

import com.dh.door.R;

import recycler.HolderBase;

import utils.AppUtils;

public final class CountHolder extends HolderBase {

    public final TextView label;
    public final ConstraintLayout root;

    public CountHolder(ConstraintLayout root) {
        super(root);
        // Full width, height from content but at least 38dp.
        RecyclerView.LayoutParams rootParams = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        root.setMinHeight(AppUtils.dpToPx(38));
        // A 1dp bottom gap separates consecutive rows.
        rootParams.bottomMargin = AppUtils.dpToPx(1);
        root.setLayoutParams(rootParams);
        TextView labelView = new TextView(root.getContext());
        labelView.setGravity(Gravity.CENTER);
        labelView.setBackground(AppUtils.createRoundedDrawable(
                ColorResolver.getColor(labelView.getContext(), R.color.black_halt_transparent_BB), 50));
        this.label = labelView;
        ConstraintLayout.LayoutParams labelParams = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
        labelParams.dimensionRatio = "H,1:1";
        labelParams.setMarginStart(AppUtils.dpToPx(1));
        labelParams.setMarginEnd(AppUtils.dpToPx(1));
        // Constraining both top and bottom to the parent centers the label vertically within the
        // root, which is at least 38dp tall.
        labelParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        labelParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        root.addView(this.label, labelParams);
        this.root = root;
    }

}
