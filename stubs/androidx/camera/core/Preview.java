// Stand-in for CameraX's androidx.camera.core.Preview (CameraX is not served): the preview use case,
// which asks its surface provider for a surface to draw the camera frames into.
package androidx.camera.core;

import android.util.Size;

public final class Preview extends v.v1_2 {

    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    private SurfaceProvider surfaceProvider;

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        if (surfaceProvider != null) {
            // Asks at once at a fixed 640x480; CameraX asks only once bound, at the camera's size.
            surfaceProvider.onSurfaceRequested(new SurfaceRequest(new Size(640, 480)));
        }
    }

    public SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }
}
