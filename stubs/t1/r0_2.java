// Stand-in for the members of androidx.core.view.ViewCompat that core 1.6.0 keeps private or
// package-private (the served ViewCompat has public removeAccessibilityAction = i + g, and
// replaceAccessibilityAction, which j calls).
package t1;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import java.util.List;
import java.util.WeakHashMap;

public final class r0_2 {
    /** ViewCompat's static per-view map (its view property animators). */
    public static final WeakHashMap a = new WeakHashMap();

    private r0_2() {
    }

    /** removeActionWithId: drops the first custom accessibility action with that id from the view. */
    public static void i(View view, int actionId) {
        // An untagged view returns here; ViewCompat instead keeps a fresh empty list.
        Object tag = view.getTag(androidx.core.R.id.tag_accessibility_actions);
        if (!(tag instanceof List)) {
            return;
        }
        List<AccessibilityActionCompat> actions = (List<AccessibilityActionCompat>) tag;
        for (int index = 0; index < actions.size(); index++) {
            if (actions.get(index).getId() == actionId) {
                actions.remove(index);
                break;
            }
        }
    }

    /** notifyViewAccessibilityStateChangedIfNeeded: tells the parent the view's state changed. */
    public static void g(View view, int changeType) {
        AccessibilityManager manager =
                (AccessibilityManager) view.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Unlike ViewCompat, this stub never sends an event itself for a live region or pane; it
        // only notifies the parent.
        if (manager == null || !manager.isEnabled()) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent != null) {
            parent.notifySubtreeAccessibilityStateChanged(view, view, changeType);
        }
    }

    /** replaceAccessibilityAction with no label: the action now runs the command. */
    public static void j(View view, AccessibilityActionCompat action, AccessibilityViewCommand command) {
        ViewCompat.replaceAccessibilityAction(view, action, null, command);
    }
}
