/*
 * Draws a round button as a white filled disc with a black ring inside it, both sized from the
 * view's smaller side, and plays the scale_take_bt animation when one finger presses it.
 */
package com.dh.base_module.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.dh.door.R

class TakePictureBt @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val mPaint = Paint()
    private val ani :Animation

    init {
         ani = AnimationUtils.loadAnimation(context, R.anim.scale_take_bt)
    }

    /**
     * All sizes use integer division on min, the smaller measured side; for min 200 the white disc
     * has radius (200-10)/2 = 95 and the black ring has stroke width 12 and radius 100-25 = 75.
     */
    override fun onDraw(canvas: Canvas) {
        mPaint.style = Paint.Style.FILL
        mPaint.isAntiAlias = true
        mPaint.color = Color.WHITE
        val min = measuredHeight.coerceAtMost(measuredWidth)
        canvas.drawCircle(
            (measuredWidth / 2).toFloat(),
            (measuredHeight / 2).toFloat(),
            ((min - min / 20) / 2).toFloat(),
            mPaint
        )

        mPaint.style = Paint.Style.STROKE
        mPaint.color = Color.BLACK
        mPaint.strokeWidth = (min / 16).toFloat()
        canvas.drawCircle(
            (measuredWidth / 2).toFloat(),
            (measuredHeight / 2).toFloat(),
            ((min / 2) - min / 8).toFloat(),
            mPaint
        )
    }


    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            // Only a one-pointer ACTION_DOWN starts the animation, and super still receives every
            // event, so normal click handling is kept.
            if(event.pointerCount==1){
                if(event.action== MotionEvent.ACTION_DOWN){
                    startAnimation(ani)
                }
            }
        }
        return super.onTouchEvent(event)
    }
}
