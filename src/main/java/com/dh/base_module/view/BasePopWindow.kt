/*
 * Sets up, for each subclass, a full-screen popup that takes touches and focus, ignores touches
 * outside it, uses the Animation_Top_Sheet style, is not clipped and has no background.
 */
package com.dh.base_module.view

import android.widget.PopupWindow
import android.view.ViewGroup

import com.dh.door.R

abstract class BasePopWindow() : PopupWindow() {

    companion object {
        private const val TAG = "BasePopWindow"
    }

    init {
        isTouchable = true
        isFocusable = true
        isOutsideTouchable = false
        animationStyle = R.style.Animation_Top_Sheet
        height = ViewGroup.LayoutParams.MATCH_PARENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isClippingEnabled = false
        setBackgroundDrawable(null)
    }
}
