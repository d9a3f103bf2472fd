package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import databinding.ItemMainTabBinding;
/**
 * View binding of R.layout.activity_main, built by MainActivity: the page pager and the bottom bar
 * with its two tabs.
 */
public final class ActivityMainBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout bottomLt;
    /**
     * The two bottom-tab includes, already bound; each holds the icon and label of its own tab.
     */
    public final ItemMainTabBinding iGroupOne;
    public final ItemMainTabBinding iGroupTwo;
    public final ConstraintLayout layout;
    public final ViewPager2 mainVp;
    public final ConstraintLayout tabOne;
    public final ConstraintLayout tabTwo;

    /**
     * Nothing is looked up or checked here; the caller passes every view, and the two tab
     * bindings, ready made.
     */
    public ActivityMainBinding(ConstraintLayout root, ConstraintLayout bottomLt, ItemMainTabBinding iGroupOne,
            ItemMainTabBinding iGroupTwo, ConstraintLayout layout, ViewPager2 mainVp, ConstraintLayout tabOne,
            ConstraintLayout tabTwo) {
        this.root = root;
        this.bottomLt = bottomLt;
        this.iGroupOne = iGroupOne;
        this.iGroupTwo = iGroupTwo;
        this.layout = layout;
        this.mainVp = mainVp;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }
}
