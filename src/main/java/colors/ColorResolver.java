package colors;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Colour look-up by resource id, for the current theme of the given context.
 */
public final class ColorResolver {

    private ColorResolver() {
    }

    public static int getColor(Context context, int colorRes) {
        // ContextCompat also covers API levels before Context.getColor; the context's theme
        // applies.
        return ContextCompat.getColor(context, colorRes);
    }

    public static int resolve(Context context, int colorRes) {
        // Same result as getColor.
        return getColor(context, colorRes);
    }

}
