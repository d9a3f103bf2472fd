// Stand-in for CameraX's ProcessCameraProviderWrapper (CameraX is not served), under the shrunk
// name the code uses: a is the camera provider the controller binds its use cases to.
package v0;

import androidx.camera.lifecycle.ProcessCameraProvider;

public final class u_2 {
    public final ProcessCameraProvider a;

    public u_2(ProcessCameraProvider provider) {
        this.a = provider;
    }
}
