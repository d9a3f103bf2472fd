package app.common;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class ColorClickableSpan extends ClickableSpan {

    /** 颜色值 */
    public final int color;

    public ColorClickableSpan(int color) {
        this.color = color;
    }

    /**
     * Link text is drawn in the given color with no underline. Subclasses still supply onClick.
     */
    @Override
    public final void updateDrawState(TextPaint ds) {
        p6.a_2.k(ds, "ds");
        ds.setColor(color);
        ds.setUnderlineText(false);
    }

}
