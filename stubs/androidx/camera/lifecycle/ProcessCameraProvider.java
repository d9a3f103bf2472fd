// Stand-in for the camera device behind CameraX's ProcessCameraProvider (CameraX is not served):
// one back camera with zoom ratios 1..10 that always focuses. Its current preview frame is a JPEG
// image, which a test can feed (setFrame); a capture writes that frame as the photo. b(...) is unbind.
package androidx.camera.lifecycle;

import android.util.Base64;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import v.v1_2;

public final class ProcessCameraProvider {
    public static final float MIN_ZOOM_RATIO = 1f;
    public static final float MAX_ZOOM_RATIO = 10f;

    /** A 32x24 colour-gradient JPEG: the frame shown until one is fed. */
    private static final String DEFAULT_FRAME = "/9j/4AAQSkZJRgABAgAAAQABAAD/2wBDAAgGBgcGBQgHBwcJCQgKDBQNDAsLDBkSEw8UHRofHh0aHBwgJC4nICIsIxwcKDcpLDAxNDQ0Hyc5PTgyPC4zNDL/2wBDAQkJCQwLDBgNDRgyIRwhMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjL/wAARCAAYACADASIAAhEBAxEB/8QAHwAAAQUBAQEBAQEAAAAAAAAAAAECAwQFBgcICQoL/8QAtRAAAgEDAwIEAwUFBAQAAAF9AQIDAAQRBRIhMUEGE1FhByJxFDKBkaEII0KxwRVS0fAkM2JyggkKFhcYGRolJicoKSo0NTY3ODk6Q0RFRkdISUpTVFVWV1hZWmNkZWZnaGlqc3R1dnd4eXqDhIWGh4iJipKTlJWWl5iZmqKjpKWmp6ipqrKztLW2t7i5usLDxMXGx8jJytLT1NXW19jZ2uHi4+Tl5ufo6erx8vP09fb3+Pn6/8QAHwEAAwEBAQEBAQEBAQAAAAAAAAECAwQFBgcICQoL/8QAtREAAgECBAQDBAcFBAQAAQJ3AAECAxEEBSExBhJBUQdhcRMiMoEIFEKRobHBCSMzUvAVYnLRChYkNOEl8RcYGRomJygpKjU2Nzg5OkNERUZHSElKU1RVVldYWVpjZGVmZ2hpanN0dXZ3eHl6goOEhYaHiImKkpOUlZaXmJmaoqOkpaanqKmqsrO0tba3uLm6wsPExcbHyMnK0tPU1dbX2Nna4uPk5ebn6Onq8vP09fb3+Pn6/9oADAMBAAIRAxEAPwDyuDTeny1pwab0+WtuDTeny1qQab0+Wvaq43zOTL8x21MODTeny1pwab0+WtyDTeny1pwab0+WvMq43zPucvzHbUqQab0+WtSDTeny0UV5VWrI/FMvrz01NODTeny1pwab0+WiivMrVZH3OX156an/2Q==";

    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<v1_2> bound = new ArrayList<>();
    private byte[] frame = Base64.decode(DEFAULT_FRAME, Base64.DEFAULT);
    private int captures;

    public static ProcessCameraProvider getInstance() {
        return INSTANCE;
    }

    /** Feeds the image the camera sees next (JPEG bytes). */
    public synchronized void setFrame(byte[] jpeg) {
        this.frame = jpeg.clone();
    }

    public synchronized byte[] getFrame() {
        return frame.clone();
    }

    /** How many pictures the device has taken. */
    public synchronized int getCaptureCount() {
        return captures;
    }

    /** Takes a picture: the current frame, as JPEG bytes. */
    public synchronized byte[] capture() {
        captures++;
        return frame.clone();
    }

    /**
     * No lifecycle owner, camera selector or main-thread check here; CameraX's bindToLifecycle
     * takes both and throws off the main thread.
     */
    public synchronized void bindToLifecycle(v1_2... useCases) {
        for (v1_2 useCase : useCases) {
            if (!bound.contains(useCase)) {
                bound.add(useCase);
            }
            useCase.bound = true;
        }
    }

    /** unbind: detaches the use cases from the camera. */
    public synchronized void b(v1_2... useCases) {
        bound.removeAll(Arrays.asList(useCases));
        for (v1_2 useCase : useCases) {
            useCase.bound = false;
        }
    }

    public synchronized boolean isBound(v1_2 useCase) {
        return bound.contains(useCase);
    }
}
