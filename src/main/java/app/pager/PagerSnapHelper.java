package app.pager;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import q2.a0_2;
import q2.m0_2;

public final class PagerSnapHelper extends a0_2 {
  public final ViewPager2 pager;

  public PagerSnapHelper(ViewPager2 pager) {
    this.pager = pager;
  }

  /**
   * Returns null, so no snap target is offered, while the pager's PagerLayoutManager has
   * snapSuppressed set.
   */
  @Override
  public final View e(m0_2 layoutManager) {
    return ((PagerLayoutManager) pager.d0.P).snapSuppressed
            ? null
            : super.e(layoutManager);
  }
}
