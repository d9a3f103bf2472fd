package support;

import app.door.HomeFragment;
import app.door.PersonalFragment;
import app.photo.PageAdapter;

import com.dh.door.ui.MainActivity;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer of MainActivity's pager adapter (index 4 of the initializers): the page
 * 首页 (HomeFragment) at tab 0 and the page 我的 (PersonalFragment) at tab 1.
 */
public final class PagerAdapterInitializer implements Function0<PageAdapter> {
    public final int index;
    public final MainActivity activity;

    public PagerAdapterInitializer(int index, MainActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * Pages and titles are parallel lists, so each title is added right after its page. The order
     * of adding sets the tab order.
     */
    @Override
    @SuppressWarnings("unchecked")
    public PageAdapter invoke() {
        PageAdapter adapter = new PageAdapter(this.activity);
        adapter.pages.add(new HomeFragment());
        adapter.titles.add("首页");
        adapter.pages.add(new PersonalFragment());
        adapter.titles.add("我的");
        return adapter;
    }
}
