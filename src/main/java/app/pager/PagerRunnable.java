/*
 * Runs a deferred smooth scroll to a stored position. Type 0 scrolls a pager's RecyclerView, and
 * type 1 scrolls the O0 list of a k_2 target; run chooses the target by type.
 */
package app.pager;

import androidx.recyclerview.widget.RecyclerView;

public final class PagerRunnable implements Runnable {
  public final int type;
  public final Object target;
  public final int position;

  public PagerRunnable(int n, PagerRecyclerView recyclerView) {
    type = 0;
    this.position = n;
    target = recyclerView;
  }

  public PagerRunnable(com.google.android.material.datepicker.k_2 calendar, int n) {
    type = 1;
    target = calendar;
    position = n;
  }

  @Override
  public final void run() {
    int type = this.type;
    int position = this.position;
    Object target = this.target;
    switch (type) {
      case 1: ((com.google.android.material.datepicker.k_2)target).O0.smoothScrollToPosition(position);
              return;
      // Any type other than 1 is treated as a RecyclerView.
      default: ((RecyclerView)target).smoothScrollToPosition(position);
    }
  }
}
