// Stand-in for a CameraX lambda class as the shrinker left it (w.k_2): kind 1 is the listener that, once the
// camera is done with a provided surface, releases that surface and the SurfaceTexture behind it.
package w;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

public final class k_2 implements Consumer<SurfaceRequest.Result> {
    private final int kind;
    private final Object first;
    private final Object second;

    public k_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(SurfaceRequest.Result result) {
        if (kind == 1) {
            ((Surface) first).release();
            ((SurfaceTexture) second).release();
        }
    }
}
