package anim;

import android.animation.ValueAnimator;

import com.dh.base_module.scan.NewViewfinderView;

/**
 * Animator listener chosen by index. Index 0 moves the scan line of a NewViewfinderView: the animated value is
 * the line's vertical position, and the view is redrawn at each step.
 */
public final class IndexedUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int index;
    public final Object target;

    public IndexedUpdateListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Only index 0 has work; for any other index the update is ignored.
        if (this.index == 0) {
            NewViewfinderView view = (NewViewfinderView) this.target;
            // The animator must produce Integer values; a float animator would fail this cast.
            view.lineOffset = (Integer) animation.getAnimatedValue();
            view.invalidate();
        }
    }
}
