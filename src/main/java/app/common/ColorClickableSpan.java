/*
 * Base for clickable text spans that draw in one fixed colour with no underline. updateDrawState
 * is final, so subclasses supply only the click action and cannot change how the span looks.
 */
package app.common;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import kotlin.jvm.internal.Intrinsics;

public abstract class ColorClickableSpan extends ClickableSpan {

    /** 颜色值 */
    public final int color;

    public ColorClickableSpan(int color) {
        this.color = color;
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        ds.setColor(color);
        ds.setUnderlineText(false);
    }

}
