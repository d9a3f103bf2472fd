/*
 * Builds an ItemShowHolderBinding from an inflated item_show_holder view. It looks up ten child
 * views by id in a fixed order, stops at the first one that is absent, and otherwise fills the
 * binding and styles four views. The root must be a ConstraintLayout and serves both as rootView
 * and as container, the card-wide click target the adapter uses. The binding is assigned only
 * after every step succeeds.
 */
package app.photo;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dh.door.R;

import recycler.HolderBase;

import colors.ColorResolver;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import utils.AppUtils;

import databinding.ItemShowHolderBinding;
public final class ShowHolderViewHolder extends HolderBase {
    /**
     * Read by ShowHolderAdapter on each bind; never null once the constructor has returned.
     */
    public final ItemShowHolderBinding binding;

    public ShowHolderViewHolder(View view) {
        super(view);
        // missingId always holds the id of the lookup in progress, so when one returns null, the
        // exception after the nested blocks reports exactly that view.
        int missingId = R.id.back_im;
        ImageView imageView = ViewBindings.findChildViewById(view, R.id.back_im);
        if (imageView != null) {
            missingId = R.id.close_im;
            ImageView imageView2 = ViewBindings.findChildViewById(view, R.id.close_im);
            if (imageView2 != null) {
                missingId = R.id.holder_im;
                ImageView imageView3 = ViewBindings.findChildViewById(view, R.id.holder_im);
                if (imageView3 != null) {
                    missingId = R.id.holder_lt;
                    ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, R.id.holder_lt);
                    if (constraintLayout != null) {
                        missingId = R.id.holder_name;
                        TextView textView = ViewBindings.findChildViewById(view, R.id.holder_name);
                        if (textView != null) {
                            missingId = R.id.loading_lt;
                            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(view, R.id.loading_lt);
                            if (constraintLayout2 != null) {
                                // This cast throws ClassCastException, not the missing-view
                                // exception, if the inflated root is some other type.
                                ConstraintLayout constraintLayout3 = (ConstraintLayout) view;
                                missingId = R.id.name_tv;
                                TextView textView2 = ViewBindings.findChildViewById(view, R.id.name_tv);
                                if (textView2 != null) {
                                    missingId = R.id.result_icon;
                                    ImageView imageView4 = ViewBindings.findChildViewById(view, R.id.result_icon);
                                    if (imageView4 != null) {
                                        missingId = R.id.result_lt;
                                        ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(view, R.id.result_lt);
                                        if (constraintLayout4 != null) {
                                            missingId = R.id.result_tv;
                                            TextView textView3 = ViewBindings.findChildViewById(view, R.id.result_tv);
                                            if (textView3 != null) {
                                                // Two colour stops for the name label's gradient;
                                                // both come from the same colour resource, so the
                                                // label shows one even colour from left to right.
                                                int[] iArr = new int[2];
                                                ItemShowHolderBinding personalBinding = new ItemShowHolderBinding(0);
                                                personalBinding.rootView = constraintLayout3;
                                                personalBinding.backImage = imageView;
                                                personalBinding.closeImage = imageView2;
                                                personalBinding.holderImage = imageView3;
                                                personalBinding.holderLayout = constraintLayout;
                                                personalBinding.holderName = textView;
                                                personalBinding.loadingLayout = constraintLayout2;
                                                // The root fills both fields, so a click listener
                                                // the adapter sets on container covers the whole
                                                // card.
                                                personalBinding.container = constraintLayout3;
                                                personalBinding.nameText = textView2;
                                                personalBinding.resultIcon = imageView4;
                                                personalBinding.resultLayout = constraintLayout4;
                                                personalBinding.resultText = textView3;
                                                iArr[0] = ColorResolver.getColor(textView2.getContext(), R.color.black_halt_transparent_99);
                                                iArr[1] = ColorResolver.getColor(((TextView) personalBinding.nameText).getContext(),
                                                        R.color.black_halt_transparent_99);
                                                // The label is styled once here, not on bind,
                                                // because its background is the same for every row.
                                                textView2.setBackground(AppUtils.createGradientDrawable(iArr, 8,
                                                        GradientDrawable.Orientation.LEFT_RIGHT, 1));
                                                ConstraintLayout constraintLayout5 = (ConstraintLayout) personalBinding.holderLayout;
                                                // The placeholder layout takes a drawable resource,
                                                // while the loading and result overlays get rounded
                                                // backgrounds of one colour resource with radius 8.
                                                constraintLayout5.setBackground(ContextCompat.getDrawable(constraintLayout5.getContext(), R.drawable.holder_back));
                                                ((ConstraintLayout) personalBinding.loadingLayout)
                                                        .setBackground(AppUtils.createRoundedDrawable(ColorResolver.getColor(((ConstraintLayout) personalBinding.holderLayout)
                                                        .getContext(), R.color.black_halt_transparent_99), 8));
                                                constraintLayout4.setBackground(AppUtils.createRoundedDrawable(ColorResolver.getColor(((ConstraintLayout) personalBinding.holderLayout)
                                                        .getContext(), R.color.black_halt_transparent_99), 8));
                                                // Assigned last, only after every lookup and styling
                                                // step has succeeded.
                                                this.binding = personalBinding;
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
        }
        // Reached only when some lookup returned null; getResourceName turns the id into its
        // resource name, so the message names the view absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
