/*
 * Shows a fixed set of three numbered selector items and styles the one at selectedIndex
 * differently. The selected label reads as a multiplier in orange with 1dp side margins, and the
 * others show their plain number in white with 8dp margins. Clicks go through
 * PositionClickListener with kind 0, which reports to listener and then moves selectedIndex.
 */
package app.photo;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.SelectCallback;

import colors.ColorResolver;

import com.dh.door.R;

import recycler.AdapterBase;
import recycler.HolderBase;

import utils.AppUtils;

public final class PageSelectorAdapter extends AdapterBase {

    /**
     * Starts at 0, so the first item is selected until a click changes it. Within this document,
     * only PositionClickListener updates it.
     */
    public int selectedIndex;
    public SelectCallback listener;

    @Override
    public final int getItemCount() {
        return 3;
    }

    @Override
    public final void onBindViewHolder(HolderBase holderBase, int position) {
        CountHolder holder = (CountHolder)holderBase;
        TextView label = holder.label;
        if (position == this.selectedIndex) {
            Context context = label.getContext();
            label.setTextColor(ColorResolver.getColor(context, R.color.orange_FFDB2A));
            Object number = position + 1;
            // For example, when position 1 is selected it shows 2x.
            label.setText(number + "x");
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F);
        } else {
            Context context = label.getContext();
            label.setTextColor(ColorResolver.getColor(context, R.color.white));
            label.setText(String.valueOf(position + 1));
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F);
        }

        ViewGroup.LayoutParams layoutParams = label.getLayoutParams();
        ConstraintLayout.LayoutParams labelParams;
        if (layoutParams != null) {
            labelParams = (ConstraintLayout.LayoutParams)layoutParams;
            // Narrower side margins on the selected label widen it, and its square ratio then
            // makes it taller as well.
            if (position == this.selectedIndex) {
                labelParams.setMarginStart(AppUtils.dpToPx(1));
                labelParams.setMarginEnd(AppUtils.dpToPx(1));
            } else {
                labelParams.setMarginStart(AppUtils.dpToPx(8));
                labelParams.setMarginEnd(AppUtils.dpToPx(8));
            }
        }

        label.requestLayout();
        ConstraintLayout root = holder.root;
        ViewGroup.LayoutParams rootLayoutParams = root.getLayoutParams();
        if (rootLayoutParams != null) {
            RecyclerView.LayoutParams rootParams = (RecyclerView.LayoutParams)rootLayoutParams;
            int topMargin;
            // Only the first item gets a 1dp top margin; later items are spaced 8dp apart.
            if (position == 0) {
                topMargin = AppUtils.dpToPx(1);
            } else {
                topMargin = AppUtils.dpToPx(8);
            }

            rootParams.topMargin = topMargin;
        }

        // A new listener is created on each bind and captures the current position.
        root.setOnClickListener((View.OnClickListener)(new PositionClickListener(this, position, 0)));
    }

    @Override
    public final HolderBase onCreateViewHolder(RecyclerView recyclerView) {
        Context context = recyclerView.getContext();
        ConstraintLayout root = new ConstraintLayout(context);
        // Each holder starts from a fresh ConstraintLayout; CountHolder attaches the layout params
        // and the label.
        return new CountHolder(root);
    }
}
