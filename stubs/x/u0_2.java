// Stand-in for CameraX's ImageCaptureConfig (CameraX is not served), under the shrunk name the code
// uses: O is OPTION_IMAGE_CAPTURE_MODE.
package x;

public final class u0_2 {
    public static final String O = "camerax.core.imageCapture.captureMode";

    private u0_2() {
    }
}
