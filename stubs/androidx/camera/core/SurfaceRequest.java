// Stand-in for CameraX's androidx.camera.core.SurfaceRequest (CameraX is not served): a camera's
// request for a surface of a resolution; the provider answers with provideSurface and is told
// through the listener when the camera is done with the surface.
package androidx.camera.core;

import android.util.Size;
import android.view.Surface;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public final class SurfaceRequest {

    /** How a provided surface ended. */
    public static final class Result {
        public static final int RESULT_SURFACE_USED_SUCCESSFULLY = 0;
        public static final int RESULT_REQUEST_CANCELLED = 1;
        public static final int RESULT_WILL_NOT_PROVIDE_SURFACE = 4;

        private final int resultCode;
        private final Surface surface;

        public Result(int resultCode, Surface surface) {
            this.resultCode = resultCode;
            this.surface = surface;
        }

        public int getResultCode() {
            return resultCode;
        }

        public Surface getSurface() {
            return surface;
        }
    }

    private final Size resolution;
    private Surface surface;
    private Executor executor;
    private Consumer<Result> resultListener;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public Size getResolution() {
        return resolution;
    }

    public void provideSurface(Surface surface, Executor executor, Consumer<Result> resultListener) {
        if (this.surface != null) {
            // A second surface gets code 4 here; CameraX answers it with
            // RESULT_SURFACE_ALREADY_PROVIDED.
            executor.execute(() -> resultListener.accept(new Result(Result.RESULT_WILL_NOT_PROVIDE_SURFACE, surface)));
            return;
        }
        this.surface = surface;
        this.executor = executor;
        this.resultListener = resultListener;
    }

    public Surface getProvidedSurface() {
        return surface;
    }

    /** The camera is done with the provided surface. */
    public void release() {
        if (surface != null) {
            Surface used = surface;
            executor.execute(() -> resultListener.accept(new Result(Result.RESULT_SURFACE_USED_SUCCESSFULLY, used)));
        }
    }
}
