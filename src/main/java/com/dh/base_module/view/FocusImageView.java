package com.dh.base_module.view;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatImageView;

import com.dh.door.R;

/**
 * Tap-to-focus marker of the camera preview: startFocus shows the focusing frame centred on the
 * touched point; onFocusSuccess / onFocusFailed show the result and the marker hides shortly after.
 */
public class FocusImageView extends AppCompatImageView {
    private static final long HIDE_DELAY_MS = 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks can cancel a pending hide before each new one
     * is posted.
     */
    private final Runnable hideTask = () -> setVisibility(View.INVISIBLE);

    public FocusImageView(Context context) {
        this(context, null);
    }

    public FocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the focusing frame centred on the point, given in the preview's coordinates (the
     * marker is laid out at the preview's top-left corner).
     */
    public void startFocus(Point point) {
        handler.removeCallbacks(hideTask);
        // Before the first layout getWidth is 0, so the size from the layout params is used
        // instead. Example: width 120 and a tap at x 300 give translationX 240, which centres the
        // frame on the tap.
        int width = getWidth() > 0 ? getWidth() : getLayoutParams() != null ? getLayoutParams().width : 0;
        int height = getHeight() > 0 ? getHeight() : getLayoutParams() != null ? getLayoutParams().height : 0;
        setTranslationX(point.x - width / 2f);
        setTranslationY(point.y - height / 2f);
        setImageResource(R.mipmap.focus_focusing);
        setVisibility(View.VISIBLE);
        ScaleAnimation animation = new ScaleAnimation(1.3f, 1f, 1.3f, 1f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300L);
        startAnimation(animation);
        // Hidden in any case if no focus result arrives.
        handler.postDelayed(hideTask, 3 * HIDE_DELAY_MS);
    }

    public void onFocusSuccess() {
        showResult(R.mipmap.focus_focused);
    }

    public void onFocusFailed() {
        showResult(R.mipmap.focus_failed);
    }

    private void showResult(int resId) {
        // A result that arrives after the marker hid, or with no startFocus before it, is ignored
        // rather than showing the marker again.
        if (getVisibility() != View.VISIBLE) {
            return;
        }
        handler.removeCallbacks(hideTask);
        setImageResource(resId);
        handler.postDelayed(hideTask, HIDE_DELAY_MS);
    }
}
