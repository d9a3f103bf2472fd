package app.door;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.camera.core.ImageCaptureException;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.photo.PageSelectorAdapter;

import base.BaseActivity;

import com.dh.native_api.NativeLib;

import databinding.CameraBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The camera part of the inspection screen ("CameraBaseAc"): the camera layout, shutter and back
 * buttons, tap-to-focus on the preview, the zoom selector (1x / 2x / 3x) and the tip panel. The
 * screen itself (CameraAc) adds the photo slots and decides what a saved photo is for.
 */
public abstract class CameraViewModel extends BaseActivity {
    public CameraBinding binding;

    /** The zoom selector; choosing an entry sets the zoom (MultiModeLambda mode 1). */
    public final Lazy tabAdapter = LazyKt.lazy(() -> {
        PageSelectorAdapter adapter = new PageSelectorAdapter();
        adapter.listener = new MultiModeLambda(MultiModeLambda.MODE_DOWNGRADE, this)::invoke;
        return adapter;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is set before any click or tip can reach it; subclasses can read it after
        // super.onCreate.
        CameraBinding cameraBinding = CameraBinding.inflate(getLayoutInflater());
        this.binding = cameraBinding;
        setContentView(cameraBinding.root);
        // Back and shutter share one listener class; the codes 0 and 1 pick the action.
        cameraBinding.backIm.setOnClickListener(new CaptureClickListener(this, 0));
        cameraBinding.captureButton.setOnClickListener(new CaptureClickListener(this, 1));
        cameraBinding.previewView.setOnTouchListener(new TouchFocusListener(0, this));
        // A vertical, non-reversed list, so the zoom entries read top to bottom in adapter order.
        cameraBinding.zoomRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        cameraBinding.zoomRv.setAdapter((PageSelectorAdapter) tabAdapter.getValue());
    }

    /** Shows the content in the tip panel (hidden when show is false), on the UI thread. */
    public final void showTip(String content, boolean show) {
        // Callable from any thread, such as a capture callback; the view change itself runs on the
        // UI thread.
        runOnUiThread(new TextUpdateRunnable(this, content, show));
    }

    /** A picture was taken and saved under the uri. */
    public abstract void onPhotoSaved(Uri savedUri);

    public void onPhotoError(ImageCaptureException exception) {
        String message = "takePicture onError = " + exception.getMessage();
        // The message is logged only with the log switch on; the retry tip is always shown.
        if (NativeLib.Companion.getIS_OPEN_LOG()) {
            Log.d("CameraBaseAc", message);
        }
        showTip("拍照失败，请重试", true);
    }
}
