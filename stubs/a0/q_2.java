// Stand-in for a0.q_2, R8-merged androidx statics: q(View,int) is androidx.viewbinding.ViewBindings.findChildViewById
// (the viewbinding library is not served here).
package a0;

import android.view.View;
import android.view.ViewGroup;

public final class q_2 {

    /** Looks for the id among the direct children of rootView and their subtrees; null when absent. */
    public static View q(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
