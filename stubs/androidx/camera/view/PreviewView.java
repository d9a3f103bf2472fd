// Stand-in for CameraX's androidx.camera.view.PreviewView (CameraX is not served): shows the camera
// device's current frame once a controller is set, and a single tap asks the controller to focus
// there (as the real view does).
package androidx.camera.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.lifecycle.ProcessCameraProvider;

public class PreviewView extends FrameLayout {
    private v0.d_2 controller;
    private final ImageView frameView;

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frameView = new ImageView(context);
        frameView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(frameView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public v0.d_2 getController() {
        return controller;
    }

    public void setController(v0.d_2 cameraController) {
        this.controller = cameraController;
        if (cameraController == null) {
            frameView.setImageDrawable(null);
        } else {
            // Shows the frame as it is now; later setFrame calls do not reach the view, unlike
            // CameraX's live preview.
            byte[] frame = ProcessCameraProvider.getInstance().getFrame();
            frameView.setImageBitmap(BitmapFactory.decodeByteArray(frame, 0, frame.length));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (controller == null) {
            return super.onTouchEvent(event);
        }
        if (event.getPointerCount() == 1 && event.getAction() == MotionEvent.ACTION_UP) {
            controller.onTapToFocus(event.getX(), event.getY());
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
