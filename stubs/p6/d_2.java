// Stand-in for the yzq scanner's CameraManager as the shrinker left it (p6.d_2; the library is not served, and
// the camera is a device). The "camera" here is a plain device whose preview frames come from whatever image
// is put in front of it with feedPreviewFrame(...) (a Bitmap, or luminance bytes). Members as called:
// d = the open camera (null while closed), d(holder) = openDriver, a() = closeDriver, g(handler) =
// switchFlashLight (answers the handler with 8 = flash on, 9 = flash off).
package p6;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;

import java.io.IOException;

import com.yzq.zxinglibrary.bean.ZxingConfig;

public class d_2 {
    public static final int FLASH_OPEN = 8;
    public static final int FLASH_CLOSE = 9;

    /** The opened camera device. */
    public static final class Device {
        public boolean torchOn;
        public SurfaceHolder previewDisplay;
    }

    /** A preview frame: the Y (luminance) plane, one byte per pixel, row by row. */
    public static final class Frame {
        public final byte[] data;
        public final int width;
        public final int height;

        public Frame(byte[] data, int width, int height) {
            this.data = data;
            this.width = width;
            this.height = height;
        }
    }

    /** Whether a camera can be opened (false plays a camera taken by another app or a refused permission). */
    public static volatile boolean available = true;
    private static volatile Frame scene;
    private static d_2 current;

    public final Context context;
    public final ZxingConfig config;
    public Device d;
    private boolean previewing;
    private Handler previewHandler;
    private int previewMessage;

    public d_2(Context context, ZxingConfig config) {
        this.context = context;
        this.config = config;
    }

    /** Puts an image in front of the camera; it stays there until replaced or cleared with null. */
    public static void feedPreviewFrame(Frame frame) {
        scene = frame;
        d_2 manager;
        synchronized (d_2.class) {
            manager = current;
        }
        if (manager != null && frame != null) {
            manager.deliverPending();
        }
    }

    public static void feedPreviewFrame(byte[] luminance, int width, int height) {
        feedPreviewFrame(new Frame(luminance, width, height));
    }

    public static void feedPreviewFrame(Bitmap bitmap) {
        if (bitmap == null) {
            feedPreviewFrame((Frame) null);
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] luminance = new byte[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xff;
            int g = (p >> 8) & 0xff;
            int b = p & 0xff;
            luminance[i] = (byte) ((r + 2 * g + b) / 4);
        }
        feedPreviewFrame(new Frame(luminance, width, height));
    }

    /** openDriver: opens the camera and shows its preview on the holder's surface. */
    public synchronized void d(SurfaceHolder holder) throws IOException {
        if (d != null) {
            return;
        }
        if (!available) {
            throw new IOException("Camera is not available");
        }
        Device device = new Device();
        device.previewDisplay = holder;
        // Opening sets no preview size, focus mode or orientation, unlike the library's
        // openDriver, which configures the camera.
        d = device;
        synchronized (d_2.class) {
            current = this;
        }
    }

    /** closeDriver: stops the preview and releases the camera. */
    public synchronized void a() {
        stopPreview();
        d = null;
        synchronized (d_2.class) {
            if (current == this) {
                current = null;
            }
        }
    }

    public synchronized void startPreview() {
        if (d != null) {
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        previewing = false;
        previewHandler = null;
    }

    /** The next preview frame goes to handler as message `what` (arg1 = width, arg2 = height, obj = data). */
    public synchronized void requestPreviewFrame(Handler handler, int what) {
        if (d == null || !previewing) {
            return;
        }
        previewHandler = handler;
        previewMessage = what;
        deliverPending();
    }

    private synchronized void deliverPending() {
        Frame frame = scene;
        if (frame == null || previewHandler == null) {
            return;
        }
        // Only the Y plane is sent, while a real preview frame in the default NV21 format carries
        // chroma bytes after it.
        Message message = previewHandler.obtainMessage(previewMessage, frame.width, frame.height, frame.data);
        previewHandler.sendMessage(message);
        previewHandler = null;
    }

    /** switchFlashLight: toggles the torch and tells the handler the new state. */
    public synchronized void g(Handler handler) {
        if (d == null) {
            return;
        }
        d.torchOn = !d.torchOn;
        if (handler != null) {
            handler.sendEmptyMessage(d.torchOn ? FLASH_OPEN : FLASH_CLOSE);
        }
    }
}
