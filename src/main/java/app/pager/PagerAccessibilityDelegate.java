/*
 * Accessibility support for a ViewPager2. It reports the pager as a collection sized by the
 * adapter's item count, offers scroll and page actions, and turns each action into a move of one
 * page. t hides the inner RecyclerView and creates the data observer, q attaches that observer to
 * a new adapter and r detaches it from an old one. z rebuilds the page actions from the current
 * item, the orientation and the layout direction. Actions are offered only when there is an
 * adapter with items and user input is enabled.
 */
package app.pager;

import android.os.Bundle;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.WeakHashMap;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;

import t1.r0_2;

import x.s0_2;

public final class PagerAccessibilityDelegate extends s0_2 {
  public final ViewPager2 pager;

  public final PagerAction nextAction;

  public final PagerAction prevAction;

  public PagerDataObserver observer;

  public PagerAccessibilityDelegate(ViewPager2 pager) {
    super(pager);
    // Kinds 0 and 1 are handed to PagerAction with this delegate; z attaches nextAction to the
    // forward page action and prevAction to the backward one.
    this.nextAction = new PagerAction(this, 0);
    this.prevAction = new PagerAction(this, 1);
    this.pager = pager;
  }

  public final void q(RecyclerView.Adapter adapter) {
    // The page actions are rebuilt first so they match the new adapter's item count.
    z();
    if (adapter != null) {
      PagerDataObserver pagerDataObserver = observer;
      // Uses the observer created in t, so t must have run before an adapter is attached.
      adapter.registerAdapterDataObserver(pagerDataObserver);
    }
  }

  public final void r(RecyclerView.Adapter adapter) {
    if (adapter != null) {
      PagerDataObserver pagerDataObserver = observer;
      adapter.unregisterAdapterDataObserver(pagerDataObserver);
    }
  }

  public final void t(RecyclerView view) {
    // Reading r0_2.a makes sure r0_2 is initialised.
    WeakHashMap propertyMap = r0_2.a;
    // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, which hides the inner list. The pager is raised from
    // auto (0) to yes (1) only when no other value was set.
    view.setImportantForAccessibility(2);
    observer = new PagerDataObserver(1, this);
    if (pager.getImportantForAccessibility() == 0) {
      pager.setImportantForAccessibility(1);
    }
  }

  public final void w(AccessibilityNodeInfo info) {
    int columnCount = 0;
    int rowCount = 0;
    if (pager.getAdapter() != null) {
      // Orientation 1 is vertical, so pages count as rows, otherwise as columns; five horizontal
      // pages give 0 rows and 5 columns.
      if (pager.getOrientation() == 1) {
        rowCount = pager.getAdapter().getItemCount();
      } else {
        columnCount = pager.getAdapter().getItemCount();
      }
    }
    info.setCollectionInfo(
      AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, 0)
    );
    RecyclerView.Adapter adapter = pager.getAdapter();
    if (adapter == null) return;
    int itemCount = adapter.getItemCount();
    if (itemCount == 0 || !pager.isUserInputEnabled()) return;
    // 8192 is ACTION_SCROLL_BACKWARD, offered unless on the first page; 4096 is
    // ACTION_SCROLL_FORWARD, offered unless on the last. With 3 pages at item 0, only forward is
    // added.
    if (pager.getCurrentItem() > 0) {
      info.addAction(8192);
    }
    if (pager.getCurrentItem() < itemCount - 1) {
      info.addAction(4096);
    }
    info.setScrollable(true);
  }

  public final void x(int action, Bundle bundle) {
    switch (action) {
      // Any action other than the two scroll actions throws IllegalStateException.
      default: throw new IllegalStateException();
      case 4096: case 8192:
        // Backward subtracts one and forward adds one, and the page changes only while user input
        // is enabled.
        int n = pager.getCurrentItem() + (action == 8192 ? -1 : 1);
        boolean b = pager.isUserInputEnabled();
        if (b) {
          pager.setCurrentItem(n);
        }
     }
  }

  public final void y(AccessibilityEvent event) {
    event.setSource(pager);
    // Events are attributed to the pager and carry the ViewPager class name rather than the
    // RecyclerView's.
    event.setClassName("androidx.viewpager.widget.ViewPager");
  }

  public final void z() {
    ViewPager2 pager = this.pager;
    // Each of the four page action ids goes through r0_2.i and r0_2.g with the pager before any
    // page action is added again.
    int ID_LEFT = android.R.id.accessibilityActionPageLeft;
    r0_2.i(pager, ID_LEFT);
    r0_2.g(pager, 0);
    int ID_RIGHT = android.R.id.accessibilityActionPageRight;
    r0_2.i(pager, ID_RIGHT);
    r0_2.g(pager, 0);
    ID_LEFT = android.R.id.accessibilityActionPageUp;
    r0_2.i(pager, ID_LEFT);
    r0_2.g(pager, 0);
    ID_LEFT = android.R.id.accessibilityActionPageDown;
    r0_2.i(pager, ID_LEFT);
    r0_2.g(pager, 0);

    // With no adapter, no items or disabled input, no page action is added back.
    if (pager.getAdapter() == null) {
        return;
    }
    int itemCount = pager.getAdapter().getItemCount();
    if (itemCount == 0) {
        return;
    }
    if (!pager.isUserInputEnabled()) {
        return;
    }
    if (pager.getOrientation() == 0) {
        // Layout direction 1 is right-to-left, where the next page lies to the left, so forward
        // becomes page left and backward becomes page right.
        boolean rtl = (pager.getLayoutDirection() == 1);
        int n;
        if (rtl) {
          n = android.R.id.accessibilityActionPageLeft;
        } else {
          n = android.R.id.accessibilityActionPageRight;
        }
        int n2;
        if (rtl) {
          n2 = android.R.id.accessibilityActionPageRight;
        } else {
          n2 = android.R.id.accessibilityActionPageLeft;
        }

        boolean b = pager.getCurrentItem() < itemCount - 1;
        if (b) {
            r0_2.j(pager, new AccessibilityActionCompat(n, (String) null), nextAction);
        }
        if (pager.getCurrentItem() > 0) {
          r0_2.j(pager, new AccessibilityActionCompat(n2, (String) null), prevAction);
        }
    } else {
        // A vertical pager uses page down for the next item and page up for the previous one.
        boolean b2 = pager.getCurrentItem() < itemCount - 1;
        if (b2) {
            r0_2.j(pager, new AccessibilityActionCompat(android.R.id.accessibilityActionPageDown, (String) null), nextAction);
        }
        if (pager.getCurrentItem() > 0) {
            r0_2.j(pager, new AccessibilityActionCompat(android.R.id.accessibilityActionPageUp, (String) null), prevAction);
        }
    }
  }
}
