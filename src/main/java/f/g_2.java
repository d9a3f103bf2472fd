package f;

import android.view.View;

/**
 * Four-view binding: the root view, then three slots O, P, Q read with casts.
 * HolderShowAc's i_item include: (root, holder_rv, root, title); AgreementAc: (root, back_im, detection_wv, title).
 */
public final class g_2 {
    public final View N;
    public final Object O;
    public final Object P;
    public final Object Q;

    /**
     * Nothing is typed or checked; a wrong cast on O, P or Q fails only where a caller reads that
     * slot.
     */
    public g_2(View root, Object o, Object p, Object q) {
        this.N = root;
        this.O = o;
        this.P = p;
        this.Q = q;
    }

    public final View getRoot() {
        return this.N;
    }
}
