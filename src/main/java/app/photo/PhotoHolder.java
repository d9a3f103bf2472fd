/*
 * Binds the item_photo_holder layout for PhotoAdapter by looking up each required child by id in a
 * fixed order, with each lookup nested inside the success of the previous one. When all are
 * present, it builds an ItemPhotoHolderBinding and gives the progress and result overlays a
 * rounded translucent black background once, so PhotoAdapter only has to toggle their visibility.
 * When any is missing, it throws NullPointerException naming the id of the first absent view.
 */
package app.photo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ItemPhotoHolderBinding;

import colors.ColorResolver;

import com.dh.door.R;

import recycler.HolderBase;

import utils.AppUtils;

import androidx.viewbinding.ViewBindings;

public final class PhotoHolder extends HolderBase {

    /**
     * Set only when every lookup succeeds; otherwise the constructor throws, so a constructed
     * holder always has it.
     */
    public final ItemPhotoHolderBinding binding;

    public PhotoHolder(View view) {
        super(view);
        // id of the view being looked up, reported if it is missing
        int i = R.id.back_im;
        // The lookup order decides which id is reported when several views are missing, and
        // back_im is checked first.
        ImageView backIm = ViewBindings.findChildViewById(view, R.id.back_im);
        if (backIm != null) {
            i = R.id.holder_layout;
            ConstraintLayout holderLayout = ViewBindings.findChildViewById(
                    view, R.id.holder_layout);
            if (holderLayout != null) {
                i = R.id.holder_name_tv;
                TextView holderNameTv = ViewBindings.findChildViewById(view, R.id.holder_name_tv);
                if (holderNameTv != null) {
                    i = R.id.icon_im;
                    ImageView iconIm = ViewBindings.findChildViewById(view, R.id.icon_im);
                    if (iconIm != null) {
                        // The item view itself is the binding root and must be a ConstraintLayout.
                        ConstraintLayout root = (ConstraintLayout) view;
                        i = R.id.progress;
                        // The progress bar, and result_icon below it, must exist for construction
                        // to succeed, but neither is passed to the binding.
                        ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view,
                                R.id.progress);
                        if (progress != null) {
                            i = R.id.progress_view;
                            ConstraintLayout progressView = ViewBindings.findChildViewById(view,
                                    R.id.progress_view);
                            if (progressView != null) {
                                i = R.id.result_icon;
                                ImageView resultIcon = ViewBindings.findChildViewById(
                                        view, R.id.result_icon);
                                if (resultIcon != null) {
                                    i = R.id.result_lt;
                                    ConstraintLayout resultLt = ViewBindings.findChildViewById(
                                            view, R.id.result_lt);
                                    if (resultLt != null) {
                                        i = R.id.result_tv;
                                        TextView resultTv = ViewBindings.findChildViewById(
                                                view, R.id.result_tv);
                                        if (resultTv != null) {
                                            // Arguments follow the binding constructor's order,
                                            // with the root placed between iconIm and
                                            // progressView.
                                            ItemPhotoHolderBinding holderBinding = new ItemPhotoHolderBinding(backIm,
                                                    holderLayout, holderNameTv, iconIm,
                                                    root, progressView, resultLt, resultTv);

                                            // Both overlays use the same color and radius 8,
                                            // applied here once rather than on every bind.
                                            Context context2 = root.getContext();
                                            progressView.setBackground(
                                                    AppUtils.createRoundedDrawable(
                                                            ColorResolver.getColor(
                                                                    context2,
                                                                    R.color.black_halt_transparent_99),
                                                            8));
                                            Context context = root.getContext();
                                            resultLt.setBackground(
                                                    AppUtils.createRoundedDrawable(
                                                            ColorResolver.getColor(
                                                                    context,
                                                                    R.color.black_halt_transparent_99),
                                                            8));
                                            // Returning here skips the exception below.
                                            this.binding = holderBinding;
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the id of the lookup that failed, for example R.id.progress_view when every
        // earlier view was found.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(resourceName));
    }
}
