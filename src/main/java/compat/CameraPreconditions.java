package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Resource and view look-ups used by the hand-written bindings: a drawable by id, and a child view
 * by id (null when the layout does not hold it, so the binding can name the missing view).
 */
public final class CameraPreconditions {

    private CameraPreconditions() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof android.view.ViewGroup)) {
            return null;
        }
        return (T) rootView.findViewById(id);
    }

}
