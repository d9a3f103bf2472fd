/*
 * Serves two camera-screen actions: code 0 closes the screen by finishing CameraViewModel, and any
 * other code takes a photo. The photo path builds MediaStore ContentValues for a JPEG with a
 * timestamp-based name, wraps them with the content resolver in h.x_2 and then r0_2, and passes
 * these to the preview's controller. The main-thread executor and a FragmentHolder built on the
 * same view model go along with them. The capture is started only when the binding, the preview
 * view and the controller all exist, and the capture button is disabled first.
 */
package app.door;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.camera.core.impl.utils.Threads;
import androidx.camera.view.PreviewView;

import java.io.File;
import java.io.OutputStream;
import java.util.Random;
import java.util.concurrent.Executor;

import androidx.core.content.ContextCompat;
import androidx.core.util.Preconditions;
import databinding.CameraBinding;
import kotlin.jvm.internal.Intrinsics;
import v.q0_2;
import v.r0_2;
import v.t0_2;
import v.v1_2;
import x.u0_2;

public final class CaptureClickListener implements View.OnClickListener {
    public final int action;
    public final CameraViewModel viewModel;

    public CaptureClickListener(CameraViewModel cameraViewModel, int action) {
        this.action = action;
        this.viewModel = cameraViewModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
                this.viewModel.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
                ContentResolver contentResolver = this.viewModel.getContentResolver();
                // New rows go into the shared external image collection.
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                StringBuilder sb = new StringBuilder();
                sb.append(System.currentTimeMillis());
                sb.append('_');
                Random random = new Random();
                // nextInt(9) gives a single digit from 0 to 8, so the display name has the form
                // <current millis>_<digit>, for example ending in _4.
                sb.append(random.nextInt(9));
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, sb.toString());
                // RELATIVE_PATH is only set from API 29 (Q) upward; on older versions the values
                // carry no folder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera/Door/" + "sale");
                }
                h.x_2 outputOptionsBuilder = new h.x_2(contentResolver, uri, contentValues);
                CameraViewModel cameraViewModel = this.viewModel;
                // The builder's fields b, c, e, f and g are copied into r0_2. The URI passed is
                // the local one, the same value that was given to the builder.
                File file = (File) outputOptionsBuilder.b;
                ContentResolver resolver = (ContentResolver) outputOptionsBuilder.c;
                r0_2 outputFileOptions = new r0_2(file, resolver, uri, (ContentValues) outputOptionsBuilder.e, (OutputStream) outputOptionsBuilder.f, (q0_2) outputOptionsBuilder.g);
                CameraBinding cameraBinding = cameraViewModel.binding;
                // With no binding, the method returns before anything is captured or disabled.
                if (cameraBinding == null) {
                    return;
                }
                PreviewView previewView = cameraBinding.previewView;
                if (previewView != null) {
                    v0.d_2 controller = previewView.getController();
                    if (controller != null) {
                        // Threads.checkMainThread throws IllegalStateException when called off the
                        // main thread. Click callbacks are delivered on the main thread, so this
                        // check passes for ordinary taps.
                        Threads.checkMainThread();
                        t0_2 captureConfig = controller.d;
                        boolean isFrontLens = false;
                        // Rebuild the capture use case when its mode is not 1
                        if (captureConfig.m != 1) {
                            v0.u_2 cameraStateListener = controller.h;
                            if (cameraStateListener != null) {
                                v1_2[] useCases = {captureConfig};
                                cameraStateListener.a.b(useCases);
                            }
                            v.g0_2 captureConfigBuilder = new v.g0_2(1);
                            captureConfigBuilder.b.m(u0_2.O, 1);
                            controller.d = captureConfigBuilder.c();
                            controller.f();
                        }
                        CameraBinding currentBinding = cameraViewModel.binding;
                        View captureButton;
                        if (currentBinding == null) {
                            captureButton = null;
                        } else {
                            captureButton = currentBinding.captureButton;
                        }
                        // The button is disabled before the state checks below run, and those
                        // checks can still throw.
                        if (captureButton != null) {
                            captureButton.setEnabled(false);
                        }
                        // getMainExecutor returns an executor that runs its tasks on the main
                        // thread of the given context.
                        Executor executor = ContextCompat.getMainExecutor(cameraViewModel);
                        FragmentHolder fragmentHolder = new FragmentHolder(cameraViewModel);
                        Threads.checkMainThread();
                        // Preconditions.checkState throws IllegalStateException with the given
                        // message when its condition is false. Here that happens when controller.h
                        // is null; the next check fails when the lowest bit (value 1) of
                        // controller.b is clear.
                        Preconditions.checkState(controller.h != null, "Camera not initialized.");
                        Threads.checkMainThread();
                        Preconditions.checkState((controller.b & 1) != 0, "ImageCapture disabled.");
                        v.t_2 torchState = controller.a;
                        // f.a is written at most once per options object. It is written only when
                        // controller.a.c() is non-null and f.b is still false, and it becomes true
                        // exactly when c() returns 0. f.b is then set, so any later pass keeps
                        // that first value.
                        if (torchState.c() != null) {
                            q0_2 imageMetadata = outputFileOptions.f;
                            if (!imageMetadata.b) {
                                if (torchState.c().intValue() == 0) {
                                    isFrontLens = true;
                                }
                                imageMetadata.a = isFrontLens;
                                imageMetadata.b = true;
                            }
                        }
                        controller.d.I(outputFileOptions, executor, fragmentHolder);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
