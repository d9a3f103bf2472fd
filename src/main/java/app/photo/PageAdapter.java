package app.photo;

import com.dh.door.ui.MainActivity;

import java.util.ArrayList;

/**
 * Page count follows pages; titles is kept alongside and is expected to be indexed the same way.
 */
public final class PageAdapter extends androidx.viewpager2.adapter.d_2 {

    public final ArrayList pages = new ArrayList();
    public final ArrayList titles = new ArrayList();

    public PageAdapter(MainActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public final int getItemCount() {
        return this.pages.size();
    }
}
