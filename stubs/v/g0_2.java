// Stand-in for CameraX's ImageCapture.Builder (CameraX is not served), under the shrunk name the
// code uses: b is its options bundle and c() is build().
package v;

import androidx.camera.core.impl.MutableOptionsBundle;

public final class g0_2 {
    public final MutableOptionsBundle b = new MutableOptionsBundle();

    /** The kind is the builder's use-case type (1 = image capture). */
    public g0_2(int kind) {
    }

    public t0_2 c() {
        Object mode = b.retrieveOption(x.u0_2.O, t0_2.CAPTURE_MODE_MINIMIZE_LATENCY);
        return new t0_2((Integer) mode);
    }
}
