/*
 * Shows the detection web pages in a WebView that is set up in its constructor, draws its own thin
 * load bar and links the page to the app in two ways. Page script calls Native.callTheAPP, and its
 * text reaches the public callback. A page file input opens the image picker; the host activity
 * must pass its result to onActivityCallback, which hands the picked Uris back to the page.
 * mFilePathCallback links those two steps. Progress reports and page-finished events drive the
 * load bar.
 */
package com.dh.base_module.view

import androidx.core.content.ContextCompat

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AbsoluteLayout
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity

import com.dh.door.R
import com.dh.native_api.NativeLib

import utils.AppUtils

import java.util.ArrayList

/**
 * 适用于放置各种功能检测URL
 */
class DetectionWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    companion object {
        private const val TAG = "DetectionWebView"
        /**
         * The host activity sees this code in onActivityResult for the image pick;
         * onActivityCallback treats any other code as no pick.
         */
        private const val REQUEST_CODE_FILE_PICKER = 10098
    }

    /**
     * The page's pending file-input answer: it is set in onShowFileChooser and answered and
     * cleared in onActivityCallback, so at most one is held at a time.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null

    init {
        isSaveEnabled = true
        // Lets pages in this view set and send cookies for sites other than the page's own origin.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
        val settings = settings
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        // 启用缩放
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        // 不显示缩放控制
        settings.displayZoomControls = false
        // 启用 DOM 存储API
        settings.domStorageEnabled = true
        settings.blockNetworkImage = false
        // 禁用或启用文件系统访问
        settings.allowFileAccess = false
        // 禁用或启用对 file 源的 URL 中访问 File 脚本的支持
        settings.allowFileAccessFromFileURLs = false
        // 禁用或启用对任何来源的 URL 中访问 File 脚本的支持
        settings.allowUniversalAccessFromFileURLs = false
        // 启用或禁用 WebView 使用的内容 URL 访问
        settings.allowContentAccess = false
        // Lays the page out at its viewport meta width, then zooms out so that the whole width
        // fits the view.
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        // In this mode an https page may still load some http content, such as images, instead of
        // having all of it blocked.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }

        })
        // Script must be on for the page to reach the Native bridge added below, and the page sees
        // the bridge from its next load.
        settings.javaScriptEnabled = true
        initProgressBar()
        //安全隐患
        addJavascriptInterface(object : Native() {

        }, "Native")
        setWebListener()
    }

    /**
     * 安全隐患
     */
    @SuppressLint("JavascriptInterface")
    open inner class Native {
        /**
         * Runs on the WebView's bridge thread, not the main thread, so a callback that touches
         * views must switch threads itself.
         */
        @JavascriptInterface
        @SuppressLint("JavascriptInterface")
        fun callTheAPP(msg: String?) {
            val mHandleStr = "callTheAPP = $msg"
            if (NativeLib.IS_OPEN_LOG) Log.d(TAG, mHandleStr)
            callback?.invoke(msg)
        }
    }

    /**
     * 设置进度 Drawable
     */
    private var loadingProgressbar: ProgressBar? = null
    /**
     * Adds a horizontal bar as a child at 0,0, full width and 6 dp high, hidden until a load
     * reports progress. If this fails, the error is logged and the view has no bar, and the
     * null-safe calls in setProgressPercent then do nothing.
     */
    private fun initProgressBar() {
        try {
            loadingProgressbar =
                ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
                    this.visibility = GONE
                }
            loadingProgressbar?.progressDrawable = ContextCompat.getDrawable(
                context,
                R.drawable.shape_progress_drawable
            )
            loadingProgressbar?.layoutParams = AbsoluteLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                AppUtils.dpToPx(6),
                0,
                0
            )
            addView(loadingProgressbar)
        } catch (e: Exception) {
            e.printStackTrace()
            val mHandleStr = "ProgressBar = ${e.message}"
            if (NativeLib.IS_OPEN_LOG) Log.d(TAG, mHandleStr)
        }
    }

    private fun setProgressPercent(progress: Int) {
        // Below 100 the bar shows: 35 shows it at 35. At 100 or more it hides, and onPageFinished
        // sends 100 so the bar hides even if the last report was lower.
        if (progress >= 100) {
            loadingProgressbar?.visibility = GONE
        } else {
            loadingProgressbar?.visibility = VISIBLE
            loadingProgressbar?.progress = progress
        }
        val mHandleStr = "ProgressBar = $progress"
        if (NativeLib.IS_OPEN_LOG) Log.d(TAG, mHandleStr)
    }


    private fun setWebListener() {
        this.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                val mHandleStr = "onConsoleMessage = ${consoleMessage?.message()}"
                if (NativeLib.IS_OPEN_LOG) Log.d(TAG, mHandleStr)
                // 控制台输出的 log 信息
                return super.onConsoleMessage(consoleMessage)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                val mHandleStr = "onReceivedTitle = $title"
                if (NativeLib.IS_OPEN_LOG) Log.d(TAG, mHandleStr)

            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                val mHandleStr = "onProgressChanged = $newProgress"
                if (NativeLib.IS_OPEN_LOG) Log.d(TAG, mHandleStr)
                setProgressPercent(newProgress)
            }

            // The default handler denies the request, so pages get no camera or microphone access
            // here; only a log line is added.
            override fun onPermissionRequest(request: PermissionRequest?) {
                super.onPermissionRequest(request)
                if (NativeLib.IS_OPEN_LOG) Log.d(TAG, "onPermissionRequest")
            }

            // Returning true promises the page an answer through the stored callback, which
            // onActivityCallback gives. fileChooserParams, such as accepted types, are ignored,
            // and the image picker is asked for instead.
            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
                mFilePathCallback = filePathCallback
                getPhotoByZoomReal()
                return true
            }

        }

        this.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (NativeLib.IS_OPEN_LOG) Log.d(TAG, "onPageFinished")
                setProgressPercent(100)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                if (NativeLib.IS_OPEN_LOG) Log.d(TAG, "onPageStarted")
            }

            // False keeps every navigation inside this WebView instead of handing it to another
            // app.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                if (NativeLib.IS_OPEN_LOG) Log.d(TAG, "shouldOverrideUrlLoading")
                // return value置为false，继续加载 URL，否则反之
                return false
            }

            // This overload serves newer platform versions and also fires for failed subresources;
            // the one below serves older versions. Both only log.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                val mHandleStr = "onReceivedError = ${error?.errorCode}"
                if (NativeLib.IS_OPEN_LOG) Log.d(TAG, mHandleStr)
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                val mHandleStr = "onReceivedError = $errorCode - $description - $failingUrl"
                if (NativeLib.IS_OPEN_LOG) Log.d(TAG, mHandleStr)
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                val mHandleStr = "onReceivedHttpError = ${errorResponse?.statusCode}"
                if (NativeLib.IS_OPEN_LOG) Log.d(TAG, mHandleStr)
            }
        }
    }


    /**
     * LOAD_NO_CACHE then holds for all later loads until it is set again. clearCache(true) also
     * removes disk files, and history and saved form data are wiped as well.
     */
    fun clearWebCache() {
        try {
            val settings = settings
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            clearCache(true)
            clearHistory()
            clearFormData()
            if (NativeLib.IS_OPEN_LOG) Log.d(TAG, "clearWebCache")

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * True only when there is back history, the given url is not empty by AppUtils.isEmpty and it
     * differs from the page now shown. A given url equal to the current url gives false even when
     * there is history.
     */
    fun isCanGoBack(mHandleUrl: String?): Boolean {
        val mHandleStr = "isCanGoBack = ${canGoBack()} - $mHandleUrl - $url"
        if (NativeLib.IS_OPEN_LOG) Log.d(TAG, mHandleStr)
        return canGoBack() && !AppUtils.isEmpty(mHandleUrl) && mHandleUrl != url
    }

    /**
     * Starts the picker only when the context is an AppCompatActivity, so the result comes to that
     * activity's onActivityResult under REQUEST_CODE_FILE_PICKER.
     */
    private fun getPhotoByZoomReal() {
        try {
            if (context is AppCompatActivity) {
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                (context as AppCompatActivity).startActivityForResult(intent, REQUEST_CODE_FILE_PICKER)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A single pick comes as dataString and gives a one-item array. Otherwise each clipData item
     * that has a Uri is kept, so three items with one lacking a Uri give two. No Uris or a parse
     * error give null, which the page takes as no file.
     */
    fun onActivityCallback(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_FILE_PICKER && resultCode == AppCompatActivity.RESULT_OK && data != null) {
            var mHandleUri: Array<Uri>? = null
            try {
                if (data.dataString != null) {
                    val mHandleUri1 = Uri.parse(data.dataString)
                    mHandleUri = arrayOf(mHandleUri1)
                } else {
                    val size: MutableList<Uri> = ArrayList()
                    if (data.clipData != null) {
                        run {
                            var i = 0
                            val mClipData = data.clipData?.itemCount
                            if (mClipData != null) {
                                val j = mClipData
                                while (i < j) {
                                    val item = data.clipData?.getItemAt(i)
                                    val uri = item?.uri
                                    if (uri != null) {
                                        size.add(uri)
                                    }
                                    i++
                                }
                            }
                        }
                    }
                    if (size.size > 0) {
                        mHandleUri = size.toTypedArray()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mFilePathCallback?.onReceiveValue(mHandleUri)
        } else {
            // A cancel or any other request code also answers a pending chooser with null, so an
            // unrelated activity result closes it too.
            mFilePathCallback?.onReceiveValue(null)
        }
        // Clearing after every result lets the next file input start fresh, with no earlier answer
        // still held.
        mFilePathCallback = null
    }

    /**
     * Receives each text the page sends through Native.callTheAPP, null included; if this is null,
     * those messages are dropped.
     */
    var callback: ((String?) -> Unit?)? = null
}
