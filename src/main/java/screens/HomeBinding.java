package screens;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dh.door.R;

import androidx.viewbinding.ViewBindings;

import panels.ProgressBinding;

/**
 * View binding of R.layout.fm_home, the home tab: the header (back_view, logo, user name), the two
 * cards (i_item_one, i_item_two), the filing label and the loading overlay.
 */
public final class HomeBinding {
    public final ConstraintLayout root;
    public final View backView;
    public final CardBinding iItemOne;
    public final CardBinding iItemTwo;
    public final TextView icpTv;
    public final ProgressBinding idProgress;
    public final ImageView userIm;
    public final TextView userNameTv;

    private HomeBinding(ConstraintLayout root, View backView, CardBinding iItemOne, CardBinding iItemTwo,
            TextView icpTv, ProgressBinding idProgress, ImageView userIm, TextView userNameTv) {
        this.root = root;
        this.backView = backView;
        this.iItemOne = iItemOne;
        this.iItemTwo = iItemTwo;
        this.icpTv = icpTv;
        this.idProgress = idProgress;
        this.userIm = userIm;
        this.userNameTv = userNameTv;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Inflated without a parent, so the root's layout params take effect only once a caller adds
     * it to a container.
     */
    public static HomeBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fm_home, null, false));
    }

    /**
     * Looks the views up in a fixed order and stops at the first missing one. id always holds that
     * view's id, so the exception names it. The cards and the overlay are bound as they are found,
     * so a view missing inside a card throws from CardBinding before later views here are checked.
     */
    public static HomeBinding bind(View rootView) {
        int id = R.id.back_view;
        View backView = ViewBindings.findChildViewById(rootView, id);
        if (backView != null) {
            id = R.id.i_item_one;
            View one = ViewBindings.findChildViewById(rootView, id);
            if (one != null) {
                CardBinding iItemOne = CardBinding.bind(one);
                id = R.id.i_item_two;
                View two = ViewBindings.findChildViewById(rootView, id);
                if (two != null) {
                    CardBinding iItemTwo = CardBinding.bind(two);
                    id = R.id.icp_tv;
                    TextView icpTv = ViewBindings.findChildViewById(rootView, id);
                    if (icpTv != null) {
                        id = R.id.id_progress;
                        View progress = ViewBindings.findChildViewById(rootView, id);
                        if (progress != null) {
                            ProgressBinding idProgress = ProgressBinding.bind(progress);
                            id = R.id.user_im;
                            ImageView userIm = ViewBindings.findChildViewById(rootView, id);
                            if (userIm != null) {
                                id = R.id.user_name_tv;
                                TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
                                if (userNameTv != null) {
                                    // fm_home's root must be a ConstraintLayout; any other root
                                    // throws ClassCastException here.
                                    return new HomeBinding((ConstraintLayout) rootView, backView, iItemOne, iItemTwo,
                                            icpTv, idProgress, userIm, userNameTv);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. getResourceName gives the full
        // package:type/entry name of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * View binding of R.layout.item_home_card, one card of the home tab.
     */
    public static final class CardBinding {
        public final ConstraintLayout root;
        public final ConstraintLayout iClCard;
        public final TextView iTvTitle;
        public final TextView iTvContent;
        public final ConstraintLayout iClVisit;
        public final TextView iTvVisit;
        public final ImageView iIvArrow;

        private CardBinding(ConstraintLayout root, ConstraintLayout iClCard, TextView iTvTitle, TextView iTvContent,
                ConstraintLayout iClVisit, TextView iTvVisit, ImageView iIvArrow) {
            this.root = root;
            this.iClCard = iClCard;
            this.iTvTitle = iTvTitle;
            this.iTvContent = iTvContent;
            this.iClVisit = iClVisit;
            this.iTvVisit = iTvVisit;
            this.iIvArrow = iIvArrow;
        }

        /**
         * Same pattern as HomeBinding.bind: the first missing view throws with its name, and
         * rootView must be the card's ConstraintLayout root.
         */
        public static CardBinding bind(View rootView) {
            int id = R.id.i_cl_card;
            ConstraintLayout iClCard = ViewBindings.findChildViewById(rootView, id);
            if (iClCard != null) {
                id = R.id.i_tv_title;
                TextView iTvTitle = ViewBindings.findChildViewById(rootView, id);
                if (iTvTitle != null) {
                    id = R.id.i_tv_content;
                    TextView iTvContent = ViewBindings.findChildViewById(rootView, id);
                    if (iTvContent != null) {
                        id = R.id.i_cl_visit;
                        ConstraintLayout iClVisit = ViewBindings.findChildViewById(rootView, id);
                        if (iClVisit != null) {
                            id = R.id.i_tv_visit;
                            TextView iTvVisit = ViewBindings.findChildViewById(rootView, id);
                            if (iTvVisit != null) {
                                id = R.id.i_iv_arrow;
                                ImageView iIvArrow = ViewBindings.findChildViewById(rootView, id);
                                if (iIvArrow != null) {
                                    return new CardBinding((ConstraintLayout) rootView, iClCard, iTvTitle, iTvContent,
                                            iClVisit, iTvVisit, iIvArrow);
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
    }
}
