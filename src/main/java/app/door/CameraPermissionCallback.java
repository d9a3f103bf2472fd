/*
 * Reacts to the answer of a camera permission request made for CameraAc. A denied answer is only
 * logged. A granted answer is logged too, then, only when every permission was granted, the camera
 * group is shown and a new v0.g_2 controller is bound to the activity and handed to the preview
 * view. The two LiveData fields q and o of that controller are then observed for the activity's
 * lifetime, with FocusStateHandler and ResultHandler getting each new value.
 */
package app.door;

import android.util.Log;
import android.view.View;

import androidx.camera.core.impl.utils.Threads;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.Group;

import com.dh.door.ui.CameraAc;
import com.dh.native_api.NativeLib;

import java.util.ArrayList;

import databinding.CameraBinding;
import app.common.MessageHelper;
import androidx.lifecycle.LiveData;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CameraPermissionCallback implements i6.e_2 {
    public final CameraAc cameraActivity;

    public CameraPermissionCallback(CameraAc cameraAc) {
        this.cameraActivity = cameraAc;
    }

    @Override
    public final void a(ArrayList list) {
        // A limit of -1 means every permission name is joined, so the "..." truncation text is
        // never used.
        String permissions = CollectionsKt.joinToString(list, ", ", "", "", -1, "...", null);
        String message = "getCameraPermission onDenied = " + permissions;
        if (NativeLib.Companion.getIS_OPEN_LOG()) {
            Intrinsics.checkNotNull(message);
            Log.d("CameraAc", message);
        }
    }

    @Override
    public final void b(ArrayList list, boolean allGranted) {
        Group group;
        String permissions = CollectionsKt.joinToString(list, ", ", "", "", -1, "...", null);
        String message = "getCameraPermission onGranted = " + permissions;
        if (NativeLib.Companion.getIS_OPEN_LOG()) {
            Intrinsics.checkNotNull(message);
            Log.d("CameraAc", message);
        }
        // A partial grant gets only a toast, and the preview is never set up; the user must grant
        // again to reach the camera.
        if (!allGranted) {
            MessageHelper.INSTANCE.showToast("获取部分权限成功，但部分权限未正常授予");
            return;
        }
        final CameraAc cameraAc = this.cameraActivity;
        // The binding can be null once the view is gone, and then the group stays as it was.
        CameraBinding binding = cameraAc.binding;
        if (binding != null) {
            group = binding.cameraGroup;
        } else {
            group = null;
        }
        if (group != null) {
            group.setVisibility(View.VISIBLE);
        }
        // The binding is read again, so a null binding skips the whole controller set-up.
        CameraBinding currentBinding = cameraAc.binding;
        if (currentBinding != null) {
            v0.g_2 lifecycleCameraController = new v0.g_2(cameraAc);
            // The controller's fields and the preview view may only be touched on the main thread;
            // this check throws otherwise.
            Threads.checkMainThread();
            lifecycleCameraController.v = cameraAc;
            lifecycleCameraController.f();
            PreviewView previewView = currentBinding.previewView;
            previewView.setController(lifecycleCameraController);
            // getController may return null, so each LiveData read is guarded; each observer
            // passes the binding it was made with.
            v0.d_2 stateController = previewView.getController();
            if (stateController != null) {
                Threads.checkMainThread();
                LiveData cameraState = stateController.q;
                if (cameraState != null) {
                    FocusStateHandler stateHandler = new FocusStateHandler(2, currentBinding);
                    // Observing with the activity as lifecycle owner ties the observer to it, so
                    // no manual removal is needed when it is destroyed.
                    cameraState.observe(cameraAc, new FunctionObserver(stateHandler));
                }
            }
            v0.d_2 zoomController = previewView.getController();
            if (zoomController != null) {
                Threads.checkMainThread();
                LiveData zoomState = zoomController.o;
                if (zoomState != null) {
                    ResultHandler resultHandler = new ResultHandler(0, cameraAc, currentBinding);
                    zoomState.observe(cameraAc, new FunctionObserver(resultHandler));
                }
            }
        }
    }
}
