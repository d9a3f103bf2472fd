package app.door;

import android.view.View;

import androidx.camera.core.ImageCaptureException;

import databinding.CameraBinding;

import v.t0_2;

/**
 * The image-saved callback of a capture: holds the camera screen (a reference that cannot be
 * reassigned), enables its capture button again and hands it the saved photo or the failure.
 */
public final class FragmentHolder implements t0_2.OnImageSavedCallback {
    public final CameraViewModel fragment;

    public FragmentHolder(CameraViewModel fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onImageSaved(t0_2.OutputFileResults outputFileResults) {
        enableCapture();
        this.fragment.onPhotoSaved(outputFileResults.getSavedUri());
    }

    @Override
    public final void onError(ImageCaptureException exception) {
        enableCapture();
        this.fragment.onPhotoError(exception);
    }

    private void enableCapture() {
        CameraBinding binding = this.fragment.binding;
        View captureButton = binding == null ? null : binding.captureButton;
        if (captureButton != null) {
            captureButton.setEnabled(true);
        }
    }
}
