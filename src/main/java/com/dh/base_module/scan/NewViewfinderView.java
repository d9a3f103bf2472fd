/*
 * Custom view that draws a horizontal scan line with a fading trail, moving inside a centered
 * square frame. onSizeChanged sizes the square and gives the line paint a horizontal gradient
 * shader. The first onDraw creates an endlessly repeating animator over the frame's top-to-bottom
 * range and hands this view to its update listener. setZxingConfig turns the config's color
 * resource ids into colors and rebuilds the paints through updatePaints. onDraw needs frameRect,
 * so it relies on a size change having happened first.
 */
package com.dh.base_module.scan;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import anim.IndexedUpdateListener;

import com.dh.door.R;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

import com.yzq.zxinglibrary.bean.ZxingConfig;

import kotlin.jvm.internal.Intrinsics;

public final class NewViewfinderView extends View {
    public static final int ZERO = 0;
    /**
     * Stroke paint for the scan line, 3dp wide. Its color comes from scanLineColor, its shader
     * from onSizeChanged and its alpha from each onDraw step.
     */
    public final Paint gradientPaint;
    public int scanLineColor;
    public Paint fillPaint;
    /**
     * A value of -1 means no frame color has been resolved; updatePaints builds framePaint only
     * when this differs from -1.
     */
    public int frameLineColor = -1;
    /**
     * Resolved fill color, set by setZxingConfig; it is 0, fully transparent, before that.
     */
    public int reactColor;
    public Paint framePaint;
    /**
     * Centered square built in onSizeChanged; it is null until then, and onDraw dereferences it.
     */
    public Rect frameRect;
    /**
     * Y position of the brightest line in onDraw; fainter copies are drawn above it.
     */
    public int lineOffset;
    /**
     * Created on the first draw and cleared on detach, so each attachment gets its own animator.
     */
    public ValueAnimator scanAnimator;
    public ZxingConfig zxingConfig;

    /**
     * Passes 0 as the default style attribute.
     */
    public NewViewfinderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 3dp is converted to pixels and then truncated to a whole number; for example, at density
        // 2.0 this gives 6px.
        paint.setStrokeWidth((float) ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, getResources().getDisplayMetrics())));
        paint.setStyle(Paint.Style.STROKE);
        this.gradientPaint = paint;
        ContextCompat.getColor(getContext(), R.color.viewfinder_mask);
        ContextCompat.getColor(getContext(), R.color.result_view);
        ContextCompat.getColor(getContext(), R.color.possible_result_points);
        new ArrayList<>(10);
        // Runs before any config is set, so fillPaint gets color 0 and no framePaint is built,
        // because frameLineColor is still -1.
        updatePaints();
    }

    /**
     * Rebuilds fillPaint, rebuilds framePaint when a frame color is set, and then recolors the
     * scan-line paint; call it again after any color field changes.
     */
    public final void updatePaints() {
        new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint paint = this.fillPaint;
        if (paint != null) {
            paint.setColor(this.reactColor);
        }
        Paint paint2 = this.fillPaint;
        if (paint2 != null) {
            paint2.setStyle(Paint.Style.FILL);
        }
        Paint paint3 = this.fillPaint;
        if (paint3 != null) {
            paint3.setStrokeWidth((float) ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, getResources().getDisplayMetrics())));
        }
        // When no frame color is set, framePaint is left as it was, which is null unless an
        // earlier call built it.
        if (this.frameLineColor != -1) {
            this.framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            Paint paint4 = this.framePaint;
            if (paint4 != null) {
                Context context = getContext();
                ZxingConfig config = this.zxingConfig;
                // zxingConfig must be set here or checkNotNull throws; setZxingConfig stores the
                // config before it can change frameLineColor.
                Intrinsics.checkNotNull(config);
                // The color is resolved again from the config's resource id rather than taken from
                // frameLineColor.
                paint4.setColor(ContextCompat.getColor(context, config.getFrameLineColor()));
            }
            Paint paint5 = this.framePaint;
            if (paint5 != null) {
                paint5.setStrokeWidth((float) ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, getResources().getDisplayMetrics())));
            }
            Paint paint6 = this.framePaint;
            if (paint6 != null) {
                paint6.setStyle(Paint.Style.STROKE);
            }
        }
        // This sets color only; onDraw still overrides alpha for each line, and the gradient
        // shader from onSizeChanged also applies.
        this.gradientPaint.setColor(this.scanLineColor);
    }

    /**
     * Starts the sweep animator on the first draw, then draws 11 horizontal lines stepping upward
     * from lineOffset, each fainter and narrower than the one below it.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        if (this.scanAnimator == null) {
            // Animates integers from frame top to bottom, for example 636 to 1284 on a 1080x1920
            // view. A later size change rebuilds frameRect but not this animator, which keeps its
            // first range.
            ValueAnimator ofInt = ValueAnimator.ofInt(new int[]{this.frameRect.top, this.frameRect.bottom});
            this.scanAnimator = ofInt;
            if (ofInt != null) {
                // 2000 ms per sweep, decelerating toward the bottom and restarting at the top with
                // no end.
                ofInt.setDuration(2000);
            }
            ValueAnimator valueAnimator = this.scanAnimator;
            if (valueAnimator != null) {
                valueAnimator.setInterpolator(new DecelerateInterpolator());
            }
            ValueAnimator valueAnimator2 = this.scanAnimator;
            if (valueAnimator2 != null) {
                valueAnimator2.setRepeatMode(ValueAnimator.RESTART);
            }
            ValueAnimator valueAnimator3 = this.scanAnimator;
            if (valueAnimator3 != null) {
                valueAnimator3.setRepeatCount(ValueAnimator.INFINITE);
            }
            ValueAnimator valueAnimator4 = this.scanAnimator;
            if (valueAnimator4 != null) {
                // The update listener is given this view so it can act on it for each animated
                // value.
                valueAnimator4.addUpdateListener(new IndexedUpdateListener(0, this));
            }
            ValueAnimator valueAnimator5 = this.scanAnimator;
            if (valueAnimator5 != null) {
                valueAnimator5.start();
            }
        }
        getWidth();
        getHeight();
        Rect rect = this.frameRect;
        Intrinsics.checkNotNull(rect);
        // Scan line with a trail of fading lines above it
        for (int i = 0; i < 11; i++) {
            // Alpha falls in integer steps: i=0 gives 255, i=5 gives 255-127=128, and i=10 gives
            // 0.
            int i2 = (255 - ((i * 255) / 10));
            this.gradientPaint.setAlpha(i2);
            float f = (float) rect.left;
            float f2 = (float) i2;
            // Line i sits i stroke widths above lineOffset and reaches i2 pixels past the frame on
            // each side; the i=0 line extends 255px beyond both edges, and the fully transparent
            // i=10 line extends none.
            canvas.drawLine(f - f2, ((float) this.lineOffset) - (((float) i) * this.gradientPaint.getStrokeWidth()), ((float) rect.right) + f2, ((float) this.lineOffset) - (((float) i) * this.gradientPaint.getStrokeWidth()), this.gradientPaint);
        }
    }

    /**
     * Makes the frame a centered square 3/5 of the view width. For 1080x1920 this gives side 648
     * and rect (216, 636, 864, 1284).
     */
    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // Multiplies before dividing, so integer rounding happens only once.
        int width = getWidth() * 3 / 5;
        this.frameRect = new Rect((getWidth() - width) / 2, (getHeight() / 2) - (width / 2), getWidth() - ((getWidth() - width) / 2), (getHeight() / 2) + (width / 2));
        // Color 0 is fully transparent, so the line is green in the middle and fades out toward
        // both view edges.
        int[] iArr = {0, ContextCompat.getColor(getContext(), R.color.green_07C160), 0};
        float[] fArr = {0.0f, 0.5f, 1.0f};
        Paint paint = this.gradientPaint;
        // The gradient spans x from 0 to the full view width, not just the frame, and CLAMP holds
        // the edge colors beyond that span.
        paint.setShader(new LinearGradient(0.0f, 0.0f, (float) getWidth(), 0.0f, iArr, fArr, Shader.TileMode.CLAMP));
    }

    /**
     * Leaving the window cancels the endless sweep; the next draw after coming back starts a new
     * one.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.scanAnimator != null) {
            this.scanAnimator.cancel();
            this.scanAnimator = null;
        }
    }

    /**
     * Stores the config, resolves its color ids, then rebuilds the paints.
     */
    public final void setZxingConfig(ZxingConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.zxingConfig = config;
        this.reactColor = ContextCompat.getColor(getContext(), config.getReactColor());
        // A frame id of -1 leaves frameLineColor as it was, so a color resolved from an earlier
        // config survives.
        if (config.getFrameLineColor() != -1) {
            this.frameLineColor = ContextCompat.getColor(getContext(), config.getFrameLineColor());
        }
        this.scanLineColor = ContextCompat.getColor(getContext(), config.getScanLineColor());
        updatePaints();
    }
}
