// Stand-in for ViewPager2's private inner class AccessibilityProvider (ViewPager2 1.0.0 keeps it
// private), under the shrunk name the code uses. In ViewPager2 the pager holds its provider in a
// private field; here each provider is kept per pager, so the pager's list can reach it (of).
package x;

import android.view.accessibility.AccessibilityEvent;

import androidx.viewpager2.widget.ViewPager2;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class s0_2 {
    private static final Map<ViewPager2, s0_2> PROVIDERS = new WeakHashMap<>();

    public s0_2(ViewPager2 pager) {
        synchronized (PROVIDERS) {
            PROVIDERS.put(pager, this);
        }
    }

    /** The provider made last for the pager, or null when it has none. */
    public static s0_2 of(ViewPager2 pager) {
        synchronized (PROVIDERS) {
            return PROVIDERS.get(pager);
        }
    }

    /** onRvInitializeAccessibilityEvent: the base provider leaves the list's event as it is. */
    public void y(AccessibilityEvent event) {
    }
}
