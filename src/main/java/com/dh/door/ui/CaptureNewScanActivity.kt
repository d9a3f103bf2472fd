/*
 * Runs a camera scanning screen: onCreate reads a ZxingConfig from the launching intent and sets
 * up the title, flashlight and manual-input controls, onResume builds a fresh d_2 and opens the
 * camera once the preview surface exists, and onPause tears it down again. The hasSurface flag,
 * set by the SurfaceHolder callbacks, decides whether onResume opens the camera directly or waits
 * for surfaceCreated. A decoded Result arrives in s, which returns its text to the caller as
 * codedContent and finishes; an Intent returned for request code 10 is handed to e_2 instead.
 */
package com.dh.door.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import callback.ScanResultCallback

import com.dh.base_module.bean.ZxingConfigAdd
import com.dh.door.R
import com.dh.native_api.NativeLib
import com.yzq.zxinglibrary.view.ViewfinderView

import java.io.IOException

import com.google.zxing.Result

import n6.b_2
import n6.c_2
import n6.f_2

import com.yzq.zxinglibrary.bean.ZxingConfig

import p6.d_2

import q6.e_2
import q6.g_2

import utils.AppUtils

class CaptureNewScanActivity : n6.a_2(), SurfaceHolder.Callback,
    View.OnClickListener {

    private var surfaceView: SurfaceView? = null
    private var viewfinderView: ViewfinderView? = null
    private var titleText: TextView? = null

    /**
     * Compared with ZxingConfigAdd.reserveParams in onCreate; a match hides the manual-input
     * layout.
     */
    val inputLayoutGoneValue ="input_layout_gone"

    private var flashLightIcon: ImageView? = null
    private var flashLightText: TextView? = null
    private var inputByHandLayout: ConstraintLayout? = null
    private var flashLightLayout: ConstraintLayout? = null

    private var hasSurface = false
    private var inactivityTimer: f_2? = null
    private var beepManager: b_2? = null
    private var cameraManager: d_2? = null
    private var captureHandler: c_2? = null
    private var surfaceHolder: SurfaceHolder? = null

    override fun o() {
        viewfinderView!!.invalidate()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 10 with RESULT_OK and a non-null Intent is handled; other results get
        // nothing beyond the super call.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK && data != null) {
            val realPathFromUri = g_2.l(this, data.data)
            val decodeTask = e_2(realPathFromUri, ScanResultCallback(this))
            decodeTask.run()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The call sits in a try block, so any exception, including the one !! throws when
            // cameraManager is still null, is only printed.
            R.id.flashLightLayout -> try {
                cameraManager!!.g(captureHandler)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            R.id.backIv -> finish()
            // The manual-input layout also just finishes, without setting a result.
            R.id.input_by_hand_layout -> finish()
        }
    }

    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.statusBarColor = Color.BLACK

        // A missing extras bundle makes !! throw and a value of another type makes the cast throw;
        // both are only logged and leave l0 to the default set below.
        try {
            val variable = intent.extras
            this.l0= variable!!["zxingConfig"] as ZxingConfig?
        } catch (e: Exception) {
            Log.i("config", e.toString())
        }

        if (this.l0== null) {
            this.l0= ZxingConfig()
        }

        setContentView(R.layout.activity_capture_new_scan)

        titleText = findViewById(R.id.id_new_scan_title_text)

        surfaceView = findViewById(R.id.preview_view)
        surfaceView?.setOnClickListener(this)
        viewfinderView = findViewById(R.id.viewfinder_view)
        viewfinderView?.setZxingConfig(this.l0)

        findViewById<ImageView>(R.id.backIv)?.setOnClickListener(this)

        inputByHandLayout = findViewById(R.id.input_by_hand_layout)
        inputByHandLayout?.setOnClickListener(this)

        flashLightIcon = findViewById(R.id.flashLightIv)
        flashLightText = findViewById(R.id.flashLightTv)
        flashLightLayout = findViewById(R.id.flashLightLayout)
        flashLightLayout?.setOnClickListener(this)

        val bottomLayout = findViewById<ConstraintLayout>(R.id.bottomLayout)!!
        if (l0.isShowbottomLayout()) {
            bottomLayout.visibility = View.VISIBLE
        } else {
            bottomLayout.visibility = View.GONE
        }

        // This visibility from the config is overwritten below by the camera-flash feature check,
        // so the device feature decides in the end.
        if (l0.isShowFlashLight) {
            flashLightLayout!!.visibility = View.VISIBLE
        } else {
            flashLightLayout!!.visibility = View.GONE
        }

        viewfinderView?.setMaskColor(androidx.core.content.ContextCompat.getColor(this, R.color.black_halt_transparent))
        // Show the flashlight button only when the device has a camera flash
        var packageManager: PackageManager? = null
        packageManager = this.packageManager
        var flashAvailable = false
        // Null entries are skipped, and the first entry named FEATURE_CAMERA_FLASH ends the loop.
        if (packageManager != null) {
            val featureInfos = packageManager.systemAvailableFeatures
            for (item in featureInfos) {
                if (item != null && PackageManager.FEATURE_CAMERA_FLASH == item.name) {
                    flashAvailable = true
                    break
                }
            }
        }
        if (flashAvailable) {
            if (flashLightLayout != null) {
                flashLightLayout?.visibility = View.VISIBLE
            }
        } else {
            if (flashLightLayout != null) {
                flashLightLayout?.visibility = View.GONE
            }
        }
        flashLightText?.text ="打开手电筒"
        // onResume relies on hasSurface being false here, so it waits for surfaceCreated before
        // opening the camera.
        hasSurface = false
        inactivityTimer = f_2(this)
        beepManager = b_2(this)
        // The beep and vibration flags are copied from the config into beepManager's P and Q
        // fields.
        beepManager?.P = l0.isPlayBeep
        beepManager?.Q = l0.isShake

        try {
            val titleStr = intent.getStringExtra("key_for_scan_title")
            if (NativeLib.IS_OPEN_LOG) {
                Log.d("CaptureNewScanActivity", "titleStr = $titleStr")
            }
            // The title is replaced only when the extra is present and AppUtils.isEmpty reports it
            // non-empty; any exception keeps the layout's title.
            if (!AppUtils.isEmpty(titleStr)){
                titleText!!.text = titleStr
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

        if(l0 is ZxingConfigAdd){
            try {
                val zx = l0 as ZxingConfigAdd
                // Hiding the manual-input layout and constraining the flashlight layout's left and
                // right to the parent centers it horizontally; any exception here is swallowed.
                if(inputLayoutGoneValue == zx.reserveParams){
                    inputByHandLayout!!.visibility = View.GONE
                    val layoutParams = flashLightLayout?.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }catch (e:Exception){

            }
        }
    }

    override fun onDestroy() {
        if (inactivityTimer != null) {
            inactivityTimer?.a()
        }
        // Stop and release the viewfinder animator
        viewfinderView?.let {
            val animator = it.c0
            if (animator != null) {
                animator.end()
                it.c0.cancel()
                it.c0 = null
            }
        }
        super.onDestroy()
    }

    override fun onPause() {
        Log.i("CaptureActivity", "onPause")
        // captureHandler's a() runs before cameraManager's a() and the field is cleared, so
        // initCamera creates a new c_2 after the next resume.
        captureHandler?.let {
            captureHandler?.a()
            captureHandler = null
        }
        inactivityTimer?.c()
        beepManager?.close()
        cameraManager?.a()
        // When the surface still exists the callback stays registered, and onResume then opens the
        // camera directly because hasSurface is true.
        if (!hasSurface) {
            surfaceHolder?.removeCallback(this)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // A new d_2 is built on every resume and must exist before initCamera, which dereferences
        // cameraManager with !!.
        cameraManager = d_2(application, this.l0)
        viewfinderView!!.setCameraManager(cameraManager)
        captureHandler = null
        surfaceHolder = surfaceView?.holder
        // If the surface survived the pause, surfaceCreated will not fire again, so the camera is
        // opened here; otherwise the callback opens it later.
        if (hasSurface) {
            initCamera(surfaceHolder)
        } else {
            surfaceHolder?.addCallback(this)
        }
        beepManager!!.p()
        inactivityTimer!!.d()
    }

    override fun p(): d_2? {
        return cameraManager
    }

    override fun q(): Handler? {
        return captureHandler
    }

    override fun r(): ViewfinderView? {
        return viewfinderView
    }

    override fun s(rawResult: Result) {
        inactivityTimer!!.b()
        beepManager!!.h()
        // The launching intent is reused as the result, so the caller gets back its own extras
        // plus codedContent.
        val intent = intent
        intent.putExtra("codedContent", rawResult.text)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    /**
     * The flag guard means only the first surfaceCreated after a surfaceDestroyed calls
     * initCamera.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        if (!hasSurface) {
            hasSurface = true
            initCamera(holder)
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        hasSurface = false
    }

    @SuppressLint("SetTextI18n")
    override fun t(flashLightState: Int) {
        // FLASH_OPEN is the only value shown as "flash on"; any other value shows the off icon and
        // text.
        if (flashLightState == d_2.FLASH_OPEN) {
            flashLightIcon!!.setImageResource(R.mipmap.light_on_open_icon)
            flashLightText!!.text ="关闭手电筒"
        } else {
            flashLightIcon!!.setImageResource(R.mipmap.light_on_close_icon)
            flashLightText!!.text ="打开手电筒"
        }
    }

    private fun showCameraErrorDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("扫一扫")
        builder.setMessage("相机被占用或没有相机权限，请检查")
        builder.setPositiveButton("退出", n6.d_2(this))
        builder.setOnCancelListener(n6.d_2(this))
        builder.show()
    }

    private fun initCamera(surfaceHolder: SurfaceHolder?) {
        // A null holder, possible when surfaceView was not found, throws IllegalStateException
        // instead of opening the camera.
        if (surfaceHolder == null) throw IllegalStateException("No SurfaceHolder provided")
        val hasCamera: Boolean
        // When cameraManager's d field is already non-null the method returns without calling
        // d(surfaceHolder) again, which guards both entry points, onResume and surfaceCreated.
        synchronized(cameraManager!!) {
            hasCamera = cameraManager!!.d != null
        }
        if (hasCamera) {
            return
        }
        try {
            cameraManager!!.d(surfaceHolder)
            // captureHandler is created only after d(surfaceHolder) returns without throwing.
            if (captureHandler == null) {
                captureHandler = c_2(this, cameraManager)
            }
        } catch (ioe: IOException) {
            Log.w("CaptureNewScanActivity", ioe)
            showCameraErrorDialog()
        } catch (e: RuntimeException) {
            Log.w("CaptureNewScanActivity", "Unexpected error initializing camera", e)
            showCameraErrorDialog()
        }

    }
}
