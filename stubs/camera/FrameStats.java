// Stand-in for CameraX's ZoomState (CameraX is not served), under the name the code uses:
// progress() is the current zoom ratio and total() the maximum ratio of the camera.
package camera;

public final class FrameStats {
    private final float zoomRatio;
    private final float minZoomRatio;
    private final float maxZoomRatio;

    public FrameStats(float zoomRatio, float minZoomRatio, float maxZoomRatio) {
        this.zoomRatio = zoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.maxZoomRatio = maxZoomRatio;
    }

    /** The current zoom ratio (getZoomRatio). */
    public float progress() {
        return zoomRatio;
    }

    /** The largest zoom ratio (getMaxZoomRatio). */
    public float total() {
        return maxZoomRatio;
    }

    public float getMaxZoomRatio() {
        return maxZoomRatio;
    }

    public float getMinZoomRatio() {
        return minZoomRatio;
    }
}
