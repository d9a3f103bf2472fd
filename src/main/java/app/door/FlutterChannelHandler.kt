package app.door

import android.Manifest
import android.graphics.SurfaceTexture
import android.util.Log
import android.view.Surface
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import com.dh.base_module.bean.ScanResult
import com.dh.door.ui.AgreementAc
import com.dh.door.ui.MyFlutterActivity
import com.dh.native_api.NativeLib

/**
 * Flutter 方法调用处理及相机预览 Surface 提供者
 */
class FlutterChannelHandler : d7.k_2, Preview.SurfaceProvider {

    override fun onSurfaceRequested(context: SurfaceRequest) {
        // The texture is detached from any GL context so the consumer can attach it to its own.
        val surfaceTexture = SurfaceTexture(0).apply {
            setDefaultBufferSize(context.resolution.width, context.resolution.height)
            detachFromGLContext()
        }
        val surface = Surface(surfaceTexture)
        // The third argument receives the surface and texture so both can be released once the
        // request is done.
        context.provideSurface(surface, CameraXExecutors.directExecutor(), w.k_2(1, surface, surfaceTexture))
    }

    override fun b(call: r5.b_2, result: c7.k_2) {
        // Casts assume a String method name and a Map of arguments; other shapes throw
        // ClassCastException.
        val method = call.O as String
        val gson = com.google.gson.Gson()
        val arguments = call.P as Map<*, *>
        val jsonParams = gson.toJson(arguments)
        // The log text is built on every call, even when logging is off.
        val message = "onMethodCall = $method - $jsonParams\n - $result"
        if (NativeLib.IS_OPEN_LOG) {
            Log.d("MyFlutterActivity", message)
        }
        when (method) {
            "popToNativeMethod" -> {
                // The flag is set before the Flutter page closes so the agreement page can run the
                // script on its return.
                AgreementAc.jsMethod = "javascript:completeQualityInspection()"
                MyFlutterActivity.instance?.finish()
            }
            "scanCodeMethod" -> {
                // The Dart side asks for a scan: its arguments (scanType, scanTypeTitle) are kept as the
                // pending ScanResult and the camera permission (8896) leads on to ScanAc. The Dart code is not
                // in the tree; the method name follows popToNativeMethod.
                val activity = MyFlutterActivity.instance
                if (activity != null) {
                    activity.pendingScanResult = gson.fromJson(jsonParams, ScanResult::class.java)
                    activity.requestPermissions(arrayOf(Manifest.permission.CAMERA), 8896)
                }
            }
        }
    }
}
