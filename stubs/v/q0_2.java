// Stand-in for CameraX's ImageCapture.Metadata (CameraX is not served), under the shrunk name the
// code uses: a is isReversedHorizontal, b says whether a was set.
package v;

public final class q0_2 {
    public boolean a;
    public boolean b;
}
