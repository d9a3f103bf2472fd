// Stand-in for CameraX's ImageCapture (CameraX is not served), under the shrunk name the code uses:
// m is the capture mode and I(...) is takePicture(OutputFileOptions, Executor, OnImageSavedCallback).
// The picture is the camera device's current frame (ProcessCameraProvider), written as a real JPEG
// file: to the options' file, or for a MediaStore destination to
// <external storage>/<relative_path>/<_display_name>.jpg, with a MediaStore row of the given values;
// the saved uri handed back is that file's uri.
package v;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.lifecycle.ProcessCameraProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class t0_2 extends v1_2 {
    public static final int CAPTURE_MODE_MAXIMIZE_QUALITY = 0;
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;

    /** Results of a saved capture. */
    public static final class OutputFileResults {
        private final Uri savedUri;

        public OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    /** Told on the executor when the picture was saved or could not be. */
    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public int m;

    public t0_2(int captureMode) {
        this.m = captureMode;
    }

    public void I(r0_2 options, Executor executor, OnImageSavedCallback callback) {
        if (!bound) {
            executor.execute(() -> callback.onError(new ImageCaptureException(
                    ImageCaptureException.ERROR_CAMERA_CLOSED, "Not bound to a valid Camera", null)));
            return;
        }
        byte[] jpeg = ProcessCameraProvider.getInstance().capture();
        Uri saved;
        try {
            if (options.a != null) {
                write(options.a, jpeg);
                saved = Uri.fromFile(options.a);
            } else if (options.b != null && options.c != null) {
                ContentValues values = options.d == null ? new ContentValues() : new ContentValues(options.d);
                String relativePath = values.getAsString("relative_path");
                String name = values.getAsString("_display_name");
                File dir = Environment.getExternalStoragePublicDirectory(
                        relativePath != null ? relativePath : Environment.DIRECTORY_DCIM);
                File file = new File(dir, (name != null ? name : String.valueOf(System.currentTimeMillis())) + ".jpg");
                write(file, jpeg);
                // Unlike CameraX, which writes the JPEG into the row it inserts, this stub writes
                // its own file and only inserts the row, dropping the row's uri.
                options.b.insert(options.c, values);
                saved = Uri.fromFile(file);
            } else {
                OutputStream stream = options.e;
                stream.write(jpeg);
                stream.flush();
                saved = null;
            }
        } catch (IOException | RuntimeException e) {
            executor.execute(() -> callback.onError(new ImageCaptureException(
                    ImageCaptureException.ERROR_FILE_IO, "Failed to write the image", e)));
            return;
        }
        OutputFileResults results = new OutputFileResults(saved);
        executor.execute(() -> callback.onImageSaved(results));
    }

    private static void write(File file, byte[] jpeg) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
        }
    }
}
