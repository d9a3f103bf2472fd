// Stand-in for CameraX's CameraController (CameraX is not served), under the shrunk name the code
// uses. a camera selector, b enabled use cases (1 image capture, 2 image analysis), d the image
// capture use case, h the camera provider once the camera is started (null before), o the zoom state
// (getZoomState), q the tap-to-focus state (0 not started, 1 started, 2 focused, 3 not focused);
// f() is startCameraAndTrackStates. The camera is the device of ProcessCameraProvider.
package v0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import v.t0_2;
import v.t_2;

public class d_2 {
    public static final int IMAGE_CAPTURE = 1;
    public static final int IMAGE_ANALYSIS = 2;

    public static final int TAP_TO_FOCUS_NOT_STARTED = 0;
    public static final int TAP_TO_FOCUS_STARTED = 1;
    public static final int TAP_TO_FOCUS_FOCUSED = 2;
    public static final int TAP_TO_FOCUS_NOT_FOCUSED = 3;

    public final Context context;
    public t_2 a = new t_2(t_2.LENS_FACING_BACK);
    public int b = IMAGE_CAPTURE | IMAGE_ANALYSIS;
    public t0_2 d = new t0_2(t0_2.CAPTURE_MODE_MINIMIZE_LATENCY);
    public u_2 h;
    public final MutableLiveData<ZoomState> o = new MutableLiveData<>();
    public final MutableLiveData<Integer> q = new MutableLiveData<>(TAP_TO_FOCUS_NOT_STARTED);

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public d_2(Context context) {
        this.context = context;
    }

    /** startCameraAndTrackStates: binds the enabled use cases to the camera and tracks its zoom. */
    public void f() {
        if (h == null) {
            h = new u_2(ProcessCameraProvider.getInstance());
        }
        if ((b & IMAGE_CAPTURE) != 0) {
            // Only image capture is bound here. Image analysis is never bound, even when enabled,
            // unlike CameraX.
            h.a.bindToLifecycle(d);
        }
        if (o.getValue() == null) {
            o.setValue(new ZoomState(ProcessCameraProvider.MIN_ZOOM_RATIO,
                    ProcessCameraProvider.MIN_ZOOM_RATIO, ProcessCameraProvider.MAX_ZOOM_RATIO));
        }
    }

    public LiveData<ZoomState> getZoomState() {
        Threads.checkMainThread();
        return o;
    }

    public LiveData<Integer> getTapToFocusState() {
        Threads.checkMainThread();
        return q;
    }

    /** Sets the zoom ratio; a ratio outside the camera's range is refused. */
    public void setZoomRatio(float zoomRatio) {
        Threads.checkMainThread();
        // Without a camera, or for an out-of-range ratio, this returns silently, where CameraX
        // fails the returned future.
        if (h == null || zoomRatio < ProcessCameraProvider.MIN_ZOOM_RATIO
                || zoomRatio > ProcessCameraProvider.MAX_ZOOM_RATIO) {
            return;
        }
        o.setValue(new ZoomState(zoomRatio, ProcessCameraProvider.MIN_ZOOM_RATIO,
                ProcessCameraProvider.MAX_ZOOM_RATIO));
    }

    /** Focuses on the tapped point of the preview (the device always focuses). */
    public void onTapToFocus(float x, float y) {
        Threads.checkMainThread();
        if (h == null) {
            return;
        }
        q.setValue(TAP_TO_FOCUS_STARTED);
        mainHandler.post(() -> q.setValue(TAP_TO_FOCUS_FOCUSED));
    }

    /** Unbinds the use cases from the camera. */
    public void stop() {
        if (h != null) {
            h.a.b(d);
            h = null;
        }
    }
}
