// Stand-in for the yzq scanner's com.yzq.zxinglibrary.view.ViewfinderView (the library is not served): darkens
// the preview outside a centred square frame, draws the frame corners and a scan line that sweeps the frame.
// c0 = the scan-line animator (created on the first draw).
package com.yzq.zxinglibrary.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.yzq.zxinglibrary.bean.ZxingConfig;

public class ViewfinderView extends View {
    public ValueAnimator c0;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ZxingConfig config;
    private p6.d_2 cameraManager;
    private int maskColor = 0x60000000;
    private int reactColor = 0xFFFFFFFF;
    private int frameLineColor = -1;
    private int scanLineColor = 0xFFFFFFFF;
    private int scanLineTop;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZxingConfig(ZxingConfig config) {
        this.config = config;
        if (config == null) {
            return;
        }
        reactColor = ContextCompat.getColor(getContext(), config.getReactColor());
        if (config.getFrameLineColor() != -1) {
            frameLineColor = ContextCompat.getColor(getContext(), config.getFrameLineColor());
        }
        scanLineColor = ContextCompat.getColor(getContext(), config.getScanLineColor());
        invalidate();
    }

    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
        invalidate();
    }

    public void setCameraManager(p6.d_2 cameraManager) {
        this.cameraManager = cameraManager;
    }

    /** The centred square the scan line sweeps: 3/5 of the smaller side. */
    public Rect getFrame() {
        int side = Math.min(getWidth(), getHeight()) * 3 / 5;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect frame = getFrame();
        if (frame.isEmpty()) {
            return;
        }
        if (c0 == null) {
            c0 = ValueAnimator.ofInt(frame.top, frame.bottom);
            c0.setDuration(3000L);
            c0.setRepeatCount(ValueAnimator.INFINITE);
            c0.setRepeatMode(ValueAnimator.RESTART);
            c0.addUpdateListener(animation -> {
                scanLineTop = (Integer) animation.getAnimatedValue();
                invalidate();
            });
            c0.start();
        }
        int width = getWidth();
        int height = getHeight();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(maskColor);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);
        if (frameLineColor != -1) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(frameLineColor);
            canvas.drawRect(frame, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        int corner = frame.width() / 10;
        int thick = Math.max(4, corner / 6);
        paint.setColor(reactColor);
        canvas.drawRect(frame.left, frame.top, frame.left + corner, frame.top + thick, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + corner, paint);
        canvas.drawRect(frame.right - corner, frame.top, frame.right, frame.top + thick, paint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + corner, paint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + corner, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - corner, frame.left + thick, frame.bottom, paint);
        canvas.drawRect(frame.right - corner, frame.bottom - thick, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thick, frame.bottom - corner, frame.right, frame.bottom, paint);
        if (scanLineTop >= frame.top && scanLineTop < frame.bottom) {
            paint.setColor(scanLineColor);
            canvas.drawRect(frame.left, scanLineTop, frame.right, scanLineTop + thick / 2 + 1, paint);
        }
    }
}
