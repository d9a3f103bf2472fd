/*
 * Both branches return false, so the touch is never consumed and the view's own handling still
 * runs. The focus branch reacts only to ACTION_DOWN, and it shows the marker only when the preview
 * has a controller and the capture button is VISIBLE. The timing branch reacts to ACTION_UP. It
 * clears quickRepeat when the gap since the previous touch falls outside 0 to 300 ms, then calls
 * handleTouch, then sets quickRepeat and stores the new time. As a result, handleTouch sees
 * quickRepeat cleared on a slow touch.
 */
package app.door;

import android.graphics.Point;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.camera.view.PreviewView;

import com.dh.base_module.view.FocusImageView;

import databinding.CameraBinding;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;

/**
 * Action 0 shows a focus marker on a camera-preview press; any other code times touches for a
 * DropdownMenuEndIconDelegate target.
 */
public final class TouchFocusListener implements View.OnTouchListener {
    public final int action;
    /**
     * Holds a CameraViewModel for code 0 and a DropdownMenuEndIconDelegate for any other code. A
     * target of the wrong type for the code makes the cast throw ClassCastException.
     */
    public final Object target;

    public TouchFocusListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Starts true and is cleared when the binding is gone or when the capture button is
        // missing or not VISIBLE.
        boolean canFocus = true;
        switch (this.action) {
            case 0:
                CameraViewModel cameraViewModel = (CameraViewModel) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cameraViewModel, "this$0");
                if (motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    CameraBinding cameraBinding = cameraViewModel.binding;
                    PreviewView previewView;
                    v0.d_2 controller;
                    if (cameraBinding != null && (previewView = cameraBinding.previewView) != null) {
                        controller = previewView.getController();
                    } else {
                        controller = null;
                    }
                    if (controller != null) {
                        CameraBinding currentBinding = cameraViewModel.binding;
                        if (currentBinding == null) {
                            canFocus = false;
                        } else {
                            View captureButton = currentBinding.captureButton;
                            if (captureButton == null || captureButton.getVisibility() != View.VISIBLE) {
                                canFocus = false;
                            }
                        }
                        if (canFocus) {
                            Log.e("jdoe", "focus");
                            float x = motionEvent.getX();
                            float y = motionEvent.getY();
                            CameraBinding focusBinding = cameraViewModel.binding;
                            FocusImageView focusImageView = focusBinding == null ? null : focusBinding.focusView;
                            if (focusImageView != null) {
                                // The coordinates are relative to the touched view and are
                                // truncated by the int cast, so (120.7, 45.2) becomes (120, 45).
                                focusImageView.startFocus(new Point((int) x, (int) y));
                            }
                        }
                    }
                }
                return false;
            default:
                DropdownMenuEndIconDelegate clickTimer = (DropdownMenuEndIconDelegate) this.target;
                // getClass() here only forces a NullPointerException when the target is null.
                clickTimer.getClass();
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    long lastTouchTime = clickTimer.lastTouchTime;
                    // Example: a previous touch at 1000 ms and this one at 1250 ms give a gap of
                    // 250, so quickRepeat stays set. At 1400 ms the gap is 400, and quickRepeat is
                    // cleared.
                    long elapsed = uptimeMillis - lastTouchTime;
                    // A touch more than 300 ms after the previous one is not a quick repeat
                    if (elapsed < 0 || elapsed > 300) {
                        clickTimer.quickRepeat = false;
                    }
                    clickTimer.handleTouch();
                    clickTimer.quickRepeat = true;
                    // The time is read again after handleTouch, so the next gap is measured from
                    // the end of this handling.
                    clickTimer.lastTouchTime = SystemClock.uptimeMillis();
                }
                return false;
        }
    }
}
