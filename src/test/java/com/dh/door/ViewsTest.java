package com.dh.door;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dh.base_module.scan.NewViewfinderView;
import com.dh.base_module.view.ConfirmPop;
import com.dh.base_module.view.ScreenTouchView;
import com.dh.base_module.view.TakePictureBt;
import com.dh.base_module.view.ToastTextView;
import com.dh.base_module.view.TouchView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import com.yzq.zxinglibrary.bean.ZxingConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The app's own views, driven by touches or by the calls their screens make. */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own activity.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void touchViewIsDoneWhenEveryCellIsTouchedAndClearCheckStartsAgain() {
        TouchView view = new TouchView(activity);
        // 600 x 1000 px makes 6 x 10 cells of 100 px.
        place(view, 600, 1000);
        List<Boolean> reports = new ArrayList<>();
        view.setCallback(done -> {
            reports.add(done);
            return Unit.INSTANCE;
        });

        // One drag through the middle of each of the 6 x 10 cells.
        touch(view, MotionEvent.ACTION_DOWN, 50, 50);
        for (int i = 1; i < 60; i++) {
            assertFalse(view.isSuccess());
            // Column i / 10 and row i % 10, through each cell's centre: i = 13 touches (150, 350).
            touch(view, MotionEvent.ACTION_MOVE, i / 10 * 100 + 50, i % 10 * 100 + 50);
        }
        // Lifting in the last cell adds no report: 60 reports, one per cell, only the last with
        // true.
        touch(view, MotionEvent.ACTION_UP, 550, 950);
        assertEquals(60, reports.size());
        assertFalse(reports.subList(0, 59).contains(true));
        assertTrue(reports.get(59));
        assertTrue(view.isSuccess());
        int touched = ContextCompat.getColor(activity, R.color.gray_F0F0F5);
        int untouched = ContextCompat.getColor(activity, R.color.orange_E8BF8B);
        // The first count is the touched colour, the second the untouched one.
        assertEquals(List.of(60, 0), countFills(view, touched, untouched));

        // Resets the flag, so only clearCheck can set it again.
        shadowOf(view).clearWasInvalidated();
        view.clearCheck();
        assertTrue("cleared cells are redrawn", shadowOf(view).wasInvalidated());
        assertFalse(view.isSuccess());
        assertEquals(List.of(0, 60), countFills(view, touched, untouched));
        // After clearing, one touch reports not done and fills one cell.
        touch(view, MotionEvent.ACTION_DOWN, 150, 150);
        assertFalse(reports.get(60));
        assertEquals(List.of(1, 59), countFills(view, touched, untouched));
    }

    @Test
    public void screenTouchViewWantsTheFrameTheCrossAndBothDiagonals() {
        ScreenTouchView view = new ScreenTouchView(activity);
        // 440 x 920 px: 11 columns and 23 rows of 40 px cells.
        place(view, 440, 920);
        List<Boolean> reports = new ArrayList<>();
        view.setCallback(done -> {
            reports.add(done);
            return Unit.INSTANCE;
        });
        int touched = ContextCompat.getColor(activity, R.color.orange_FEDDBA);
        int untouched = ContextCompat.getColor(activity, R.color.gray_F0F0F5);
        // Columns 0, 5, 10 x 23 rows and rows 0, 11, 22 x columns 1..9 are drawn; the diagonal cells only once touched.
        assertEquals(List.of(0, 96), countFills(view, touched, untouched));

        // A stroke down the left edge marks that column only; one along the top edge the top row, not the diagonals
        // that start just below it.
        swipe(view, 10, 2, 10, 918);
        // Reports counted so far: 23 after the left column.
        assertEquals(23, reports.size());
        swipe(view, 1, 2, 439, 2);
        assertEquals(34, reports.size());
        assertEquals(List.of(34, 62), countFills(view, touched, untouched));

        // Wiping the whole screen row by row marks all 96 cells and the 36 diagonal ones; done is reported once, last.
        for (int y = 2; y < 920; y += 6) {
            swipe(view, 1, y, 439, y);
        }
        assertEquals(132, reports.size());
        // Reports come per cell, but done is true only once.
        assertEquals(1, reports.stream().filter(done -> done).count());
        assertTrue(reports.get(131));
        assertEquals(List.of(132, 0), countFills(view, touched, untouched));

        view.clearCheck();
        assertFalse(view.isSuccess());
        assertEquals(List.of(0, 96), countFills(view, touched, untouched));
    }

    @Test
    public void cameraShutterAnimatesOnPressAndStillClicks_toastLabelHides800msAfterTheLastOne() {
        // The shutter and the toast label as the camera layout places them.
        activity.setContentView(LayoutInflater.from(activity).inflate(R.layout.ac_camera, null));
        TakePictureBt shutter = activity.findViewById(R.id.capture_button);
        int[] clicks = {0};
        shutter.setOnClickListener(v -> clicks[0]++);
        touch(shutter, MotionEvent.ACTION_DOWN, 30, 30);
        // Pressing starts the scale animation at once.
        assertTrue(shutter.getAnimation() instanceof ScaleAnimation);
        touch(shutter, MotionEvent.ACTION_UP, 30, 30);
        // The click runs from the main looper, so it is idled first.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, clicks[0]);

        ToastTextView toast = activity.findViewById(R.id.toast_view);
        assertEquals(View.GONE, toast.getVisibility());
        toast.setTextToast("2.0X");
        assertEquals(View.VISIBLE, toast.getVisibility());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // A new text restarts the 800 ms: it now hides at 500 + 800 = 1300 ms.
        toast.setTextToast("3.0X");
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        // 700 ms after the second text the label still shows; 100 ms more and it hides.
        assertEquals(View.VISIBLE, toast.getVisibility());
        assertEquals("3.0X", toast.getText().toString());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, toast.getVisibility());
    }

    @Test
    public void scanScreenLineSweepsDownTheFrameAndStartsAgain() {
        // As ScanAc sets it up: its layout, then the scanner's options.
        activity.setContentView(R.layout.ac_scan);
        NewViewfinderView finder = activity.findViewById(R.id.viewfinder_view);
        // Set after the layout, in the order ScanAc uses.
        finder.setZxingConfig(new ZxingConfig());
        // Idled so the view is laid out and its frame computed.
        shadowOf(Looper.getMainLooper()).idle();
        Rect frame = finder.frameRect;
        // The frame is 3/5 of the view's width and centred vertically.
        assertEquals(finder.getWidth() * 3 / 5, frame.width());
        assertEquals(finder.getHeight() / 2, frame.centerY());

        Lines lines = new Lines();
        finder.draw(lines);
        // The first draw starts the 2 s sweep; halfway through its time the line is past the middle (it slows down).
        assertTrue(finder.scanAnimator.isRunning());
        // 1000 ms is half of the 2 s sweep.
        finder.scanAnimator.setCurrentPlayTime(1000);
        int halfway = finder.lineOffset;
        assertTrue(halfway > frame.top + frame.height() / 2 && halfway < frame.bottom);
        lines.drawn.clear();
        finder.draw(lines);
        // The brightest line at the offset reaches past the frame; ten fainter ones trail above it.
        assertEquals(11, lines.drawn.size());
        // The first line is the brightest, 255 px past each side of the frame.
        assertEquals(List.of((float) frame.left - 255, (float) halfway, (float) frame.right + 255, (float) halfway),
                lines.drawn.get(0));
        assertTrue(lines.drawn.get(10).get(1) < halfway);

        // 2100 ms is 100 ms into the next sweep, which starts again near the top.
        finder.scanAnimator.setCurrentPlayTime(2100);
        assertTrue(finder.lineOffset >= frame.top && finder.lineOffset < halfway);

        // Leaving the window stops the endless sweep; drawing again after coming back starts a new one.
        ValueAnimator sweep = finder.scanAnimator;
        ViewGroup parent = (ViewGroup) finder.getParent();
        // Removing the view detaches it from the window.
        parent.removeView(finder);
        assertFalse(sweep.isRunning());
        parent.addView(finder);
        // Drawing after the view comes back builds a new animator.
        finder.draw(lines);
        assertTrue(finder.scanAnimator.isRunning());
    }

    @Test
    public void confirmPopReportsItsButtonsAndIgnoresTheBackground() {
        ConfirmPop pop = ConfirmPop.Companion.getInstancePop(activity);
        List<Integer> picks = new ArrayList<>();
        pop.setCallback(pick -> {
            picks.add(pick);
            return Unit.INSTANCE;
        });
        pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        assertTrue(pop.isShowing());
        // performClick() is true because a listener took the click; the pop stays and reports
        // nothing.
        assertTrue(pop.getBinding().mainLayout.performClick());
        assertTrue(pop.getBinding().innerLayout.performClick());
        assertTrue(picks.isEmpty());
        assertTrue(pop.isShowing());
        pop.getBinding().btLeft.performClick();
        pop.getBinding().btRight.performClick();
        // The left button reports 0, the right 1.
        assertEquals(List.of(0, 1), picks);
    }

    private static void place(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are all 0; the event goes back to the pool after
        // dispatch.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void swipe(View view, float fromX, float fromY, float toX, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
        // 99 moves in 1% steps: a 438 px stroke moves about 4.4 px at a time, so no 40 px cell is
        // skipped.
        for (int step = 1; step < 100; step++) {
            touch(view, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 100, fromY + (toY - fromY) * step / 100);
        }
        touch(view, MotionEvent.ACTION_UP, toX, toY);
    }

    /** Draws the view and counts the filled cells (rectangles smaller than the view, or paths) of the two colours. */
    private static List<Integer> countFills(View view, int first, int second) {
        int[] counts = new int[2];
        view.draw(new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                // A full-width rectangle is the background, not a cell.
                if (right - left < view.getWidth()) {
                    count(paint);
                }
            }

            @Override
            public void drawPath(Path path, Paint paint) {
                count(paint);
            }

            private void count(Paint paint) {
                // Only fills count, so outlines in the same colours are ignored.
                if (paint.getStyle() == Paint.Style.FILL) {
                    counts[0] += paint.getColor() == first ? 1 : 0;
                    counts[1] += paint.getColor() == second ? 1 : 0;
                }
            }
        });
        return List.of(counts[0], counts[1]);
    }

    /** A canvas that keeps the lines drawn on it. */
    private static final class Lines extends Canvas {
        final List<List<Float>> drawn = new ArrayList<>();

        @Override
        public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
            // Only the coordinates are kept; nothing is drawn.
            drawn.add(List.of(startX, startY, stopX, stopY));
        }
    }
}
