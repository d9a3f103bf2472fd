/*
 * Supplies ViewPager2 with the fragments stored in pages, one per position, so the page count
 * follows the size of that list.
 */
package app.photo;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dh.door.ui.MainActivity;

import java.util.ArrayList;

public final class PageAdapter extends FragmentStateAdapter {

    /**
     * Must hold Fragment instances, because createFragment casts each entry. titles sits beside it
     * and is not read here.
     */
    public final ArrayList pages = new ArrayList();
    public final ArrayList titles = new ArrayList();

    public PageAdapter(MainActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public final int getItemCount() {
        return this.pages.size();
    }

    /** The page at the position, as added to pages. */
    @Override
    public final Fragment createFragment(int position) {
        return (Fragment) this.pages.get(position);
    }
}
