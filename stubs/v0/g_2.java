// Stand-in for CameraX's LifecycleCameraController (CameraX is not served), under the shrunk name
// the code uses: v is the lifecycle owner (bindToLifecycle sets it and calls f()); the camera runs
// only with an owner and is released when the owner is destroyed.
package v0;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class g_2 extends d_2 {
    public LifecycleOwner v;
    private LifecycleOwner observed;

    public g_2(Context context) {
        super(context);
    }

    @Override
    public void f() {
        if (v == null || v.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        super.f();
        if (observed != v) {
            observed = v;
            v.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    stop();
                }
            });
        }
    }
}
