/*
 * Inner RecyclerView of a ViewPager2 that defers to its pager. Touch handling runs only while the
 * pager accepts user input. Accessibility events carry the pager's current item and are finished
 * by the y method of the object x.s0_2.of returns for the pager.
 */
package app.pager;

import android.content.Context;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerRecyclerView extends RecyclerView {
  /**
   * The view pager that hosts this list.
   */
  public final ViewPager2 pager;

  public PagerRecyclerView(ViewPager2 pager, Context context) {
    super(context, null);
    this.pager = pager;
  }

  @Override
  public final CharSequence getAccessibilityClassName() {
    x.s0_2.of(pager).getClass();
    return super.getAccessibilityClassName();
  }

  @Override
  public final void onInitializeAccessibilityEvent(AccessibilityEvent ev) {
    super.onInitializeAccessibilityEvent(ev);
    // From and to index are both the current item, so the event covers exactly one page.
    ev.setFromIndex(pager.getCurrentItem());
    ev.setToIndex(pager.getCurrentItem());
    x.s0_2.of(pager).y(ev);
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    // When input is disabled this returns false, so the list ignores drags.
    boolean b = pager.isUserInputEnabled();
    boolean b2 = false;
    if (b) {
      b2 = super.onTouchEvent(event);
    }
    return b2;
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent event) {
    // When input is disabled this returns false, so the list never takes a gesture away from its
    // children.
    boolean b = pager.isUserInputEnabled();
    boolean b2 = false;
    if (b) {
      b2 = super.onInterceptTouchEvent(event);
    }
    return b2;
  }
}
