/*
 * Shows text briefly like a toast: setTextToast makes the view visible and posts a main-thread
 * callback that hides it 800 ms later.
 */
package com.dh.base_module.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class ToastTextView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null
) : AppCompatTextView(context, set) {

    private var mHandler: Handler? = Handler(Looper.getMainLooper())
    private val callback = Runnable {
        try {
            visibility = GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    init {
        visibility = GONE
    }

    fun setTextToast(s:String?){
        // Removing the pending hide first restarts the timer, so calls at 0 and 500 ms keep the
        // text up until 1300 ms.
        mHandler?.removeCallbacks(callback)
        text = s
        visibility = VISIBLE
        mHandler?.postDelayed(callback, 800)
    }
}
