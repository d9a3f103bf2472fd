/*
 * Page snap helper that returns no snap view while the pager's PagerLayoutManager has
 * snapSuppressed set, so no snap scroll starts during that time.
 */
package app.pager;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import androidx.recyclerview.widget.RecyclerView;

public final class PagerSnapHelper extends androidx.recyclerview.widget.PagerSnapHelper {
  public final ViewPager2 pager;

  public PagerSnapHelper(ViewPager2 pager) {
    this.pager = pager;
  }

  @Override
  public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
    // Expects the pager's first child to be a RecyclerView with a PagerLayoutManager; any other
    // layout manager throws ClassCastException.
    return ((PagerLayoutManager) ((RecyclerView) pager.getChildAt(0)).getLayoutManager()).snapSuppressed
            ? null
            : super.findSnapView(layoutManager);
  }
}
