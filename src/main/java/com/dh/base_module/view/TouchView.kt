/*
 * Covers the view with a 6-by-10 grid of rectangles that turn gray as a finger touches or slides
 * over them, and after each hit reports through callback whether every cell has been touched.
 * onSizeChanged rebuilds the grid, onTouchEvent marks cells, onDraw paints them from the shared
 * dataList, and clearCheck resets all marks.
 */
package com.dh.base_module.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat

import com.dh.door.R

import java.util.ArrayList

class TouchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val mPaint = Paint()
    private val dataList = ArrayList<RecItem>()
    var callback: ((Boolean) -> Unit)? = null

    init {
        setBackgroundResource(R.color.orange_E8BF8B)
    }

    fun clearCheck() {
        dataList.forEach {
            it.isClick = false
        }
        invalidate()
    }

    /**
     * Uses all, so it returns true for an empty list, as before the first onSizeChanged.
     */
    fun isSuccess():Boolean{
        return dataList.all { it.isClick }
    }

    override fun onDraw(canvas: Canvas) {
        dataList.forEach {
            mPaint.color = ContextCompat.getColor(context, if(it.isClick) R.color.gray_F0F0F5 else R.color.orange_E8BF8B)
            mPaint.style = Paint.Style.FILL
            canvas.drawRect(it.startX, it.startY, it.endX, it.endY, mPaint)

            mPaint.color = Color.WHITE
            mPaint.strokeWidth = 5f
            mPaint.style = Paint.Style.STROKE
            canvas.drawRect(it.startX, it.startY, it.endX, it.endY, mPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Cell sizes use integer division, so for a width of 1085 each cell is 180 px wide and the
        // rightmost 5 px belong to no cell.
        val itemWidth = width / 6
        val itemHeight = height / 10
        // Clearing first drops the old cells and their touched marks, so a resize starts a new
        // check.
        dataList.clear()
        for (i in 0 until 6) {
            for (j in 0 until 10) {
                val item = RecItem()
                item.startX = (i * itemWidth).toFloat()
                item.startY = (j * itemHeight).toFloat()
                item.endX = ((i + 1) * itemWidth).toFloat()
                item.endY = ((j + 1) * itemHeight).toFloat()
                dataList.add(item)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            if (it.action == MotionEvent.ACTION_DOWN || it.action == MotionEvent.ACTION_MOVE) {
                dataList.forEach { item ->
                    if (it.x > item.startX && it.x < item.endX && it.y > item.startY && it.y < item.endY) {
                        item.isClick = true
                        invalidate()
                        callback?.invoke(isSuccess())
                        return true
                    }
                }
            }
        }
        // Returning true even when nothing is hit keeps this view receiving the ACTION_MOVE events
        // of the gesture.
        return true
    }

    companion object {
        private const val TAG = "TouchView"

        class RecItem {
            var startX: Float = 0f
            var startY: Float = 0f
            var endX: Float = 0f
            var endY: Float = 0f
            var isClick: Boolean = false
        }
    }


}
