/*
 * Builds a touch-coverage test screen: the view is split into an 11-by-23 cell grid, and the
 * target cells are the left, middle and right columns, the top, middle and bottom rows, and four
 * slanted bands that form an X in each half. onSizeChanged computes every cell's corners into
 * dataList and turns each one into a closed path in pathList at the same index. It also builds the
 * stroked diagonal lines in biasPathList. onTouchEvent records the finger trail, marks every
 * unmarked cell that contains the current touch point and reports through callback whether all
 * cells are marked. onDraw paints cells, diagonals, trail and dots in that order.
 */
package com.dh.base_module.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.dh.door.R
import com.dh.native_api.NativeLib
import colors.ColorResolver
import utils.AppUtils
import kotlin.math.atan2
import kotlin.math.sin
import kotlin.math.tan

class ScreenTouchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "ScreenTouchView"

        /**
         * Corners of one target cell as the builders fill them: pointOne top-left, pointTwo
         * top-right, pointThree bottom-left, pointFour bottom-right. pointType 0 is an
         * axis-aligned rectangle; 1 is a parallelogram whose left and right sides are vertical.
         */
        class AreaBean {
            var pointType: Int = 0
            val pointOne: PointF = PointF(0F, 0F)
            val pointTwo: PointF = PointF(0F, 0F)
            val pointThree: PointF = PointF(0F, 0F)
            val pointFour: PointF = PointF(0F, 0F)
        }

        /**
         * Drawable form of one AreaBean: pathType copies pointType, and isClick stays set until
         * clearCheck runs or a size change rebuilds the list.
         */
        class PathWithStatus {
            var isClick: Boolean = false
            var pathType: Int = 0
            val mPath: Path = Path()
        }
    }

    /**
     * Rows of the grid; the middle row index is (23 - 1) / 2 = 11, which leaves 11 rows above it
     * and 11 below.
     */
    private val verticalCount = 23
    /**
     * Columns of the grid; the middle column index is (11 - 1) / 2 = 5, and columns 1 to 9 lie
     * between the two edge columns.
     */
    private val horizontalCount = 11
    /**
     * Corner data for every target cell, filled by the builders in onSizeChanged; its order
     * defines the index shared with pathList.
     */
    private val dataList = arrayListOf<AreaBean>()
    /**
     * One entry per dataList item at the same index; onTouchEvent reads pathList[index] while
     * iterating dataList, so the two lists must always be rebuilt together.
     */
    private val pathList = arrayListOf<PathWithStatus>()
    /**
     * Full-length diagonal lines drawn over the slanted bands; they are the bands' only outline,
     * because slanted cells get no stroke of their own.
     */
    private val biasPathList = arrayListOf<Path>()
    /**
     * Finished finger strokes, one Path per gesture, kept until clearCheck runs or the size
     * changes.
     */
    private val lineList = arrayListOf<Path>()
    /**
     * Every sampled position of DOWN, MOVE, UP and CANCEL events, drawn as small dots.
     */
    private val pointList = arrayListOf<PointF>()
    /**
     * A single paint shared by all drawing; each draw step sets its own color and style first, so
     * no step depends on the state the previous one left.
     */
    private val gridPaint = Paint().apply {
        color = ColorResolver.getColor(context, R.color.white_cccccc)
        style = Paint.Style.STROKE
        strokeWidth = AppUtils.dpToPx(1).toFloat()
    }
    /**
     * Stroke of the gesture in progress; it is non-null only from ACTION_DOWN until the event that
     * ends the gesture.
     */
    private var currentPath: Path? = null

    /**
     * Invoked with the current isSuccess result each time a cell becomes marked, so it can fire
     * several times in one event and with false many times before true.
     */
    var callback: ((isSuccess: Boolean) -> Unit)? = null

    init {
        setBackgroundResource(R.color.white)
    }

    /**
     * Kotlin's all returns true on an empty list, so this also reports true before the first
     * onSizeChanged has built any cells.
     */
    fun isSuccess(): Boolean = pathList.all { it.isClick }

    /**
     * Restarts the test by unmarking all cells and dropping the trail and dots, while keeping the
     * grid geometry; callback is not invoked.
     */
    fun clearCheck() {
        pathList.forEach { it.isClick = false }
        lineList.clear()
        pointList.clear()
        currentPath = null
        invalidate()
    }

    /**
     * Rectangles (type 0) are always filled, gray or orange, and then outlined; slanted cells are
     * filled only once marked, so unmarked bands show the background. The trail and dots are drawn
     * last so they stay on top.
     */
    override fun onDraw(canvas: Canvas) {
        pathList.forEach { pathData ->
            if (pathData.pathType == 0) {
                gridPaint.style = Paint.Style.FILL
                if (pathData.isClick) {
                    gridPaint.color = ColorResolver.getColor(context, R.color.orange_FEDDBA)
                } else {
                    gridPaint.color = ColorResolver.getColor(context, R.color.gray_F0F0F5)
                }
                canvas.drawPath(pathData.mPath, gridPaint)

                gridPaint.color = ColorResolver.getColor(context, R.color.white_cccccc)
                gridPaint.style = Paint.Style.STROKE
                canvas.drawPath(pathData.mPath, gridPaint)
            } else {
                if (pathData.isClick) {
                    gridPaint.style = Paint.Style.FILL
                    gridPaint.color = ColorResolver.getColor(context, R.color.orange_FEDDBA)
                    canvas.drawPath(pathData.mPath, gridPaint)
                }
            }
        }

        // Diagonal outlines are drawn after all cell fills, so an orange slanted fill cannot cover
        // them.
        biasPathList.forEach { path ->
            gridPaint.color = ColorResolver.getColor(context, R.color.white_cccccc)
            gridPaint.style = Paint.Style.STROKE
            canvas.drawPath(path, gridPaint)
        }

        drawLine(canvas)
        drawPoint(canvas)
    }

    /**
     * Rebuilds the whole layout for the new size and discards all progress, since every cell
     * coordinate depends on width and height.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Integer division plus one lets the cells reach at least the full size: width 1080 gives
        // row 99 and 11 * 99 = 1089; height 2300 gives col 101 and 23 * 101 = 2323.
        val row = width / horizontalCount + 1 // 每行宽度
        val col = height / verticalCount + 1 // 每列高度
        if (NativeLib.IS_OPEN_LOG) {
            println("onSizeChanged = $height - ${AppUtils.dpToPx(1)} - $col")
            Log.d(TAG, "onSizeChanged = $height - ${AppUtils.dpToPx(1)} - $col")
        }
        dataList.clear()
        pathList.clear()
        biasPathList.clear()
        lineList.clear()
        pointList.clear()
        currentPath = null
        // The rectangle builders run before the slanted ones, so dataList holds all type 0 cells
        // first.
        drawVerticalGrid(row, col)
        drawHorizontalGrid(row, col)
        // heightUp is the top of the middle row, 11 * col (1111 for col 101); the builders add it
        // to shift the upper-half bands into the lower half.
        val heightUp = (verticalCount - 1) / 2 * col
        val heightDown = col.toDouble()

        val distanceUp = heightDown * 9.5 // 上三角形倾斜的底边长
        val distanceDown = row * 0.5 // 下三角形倾斜的底边长

        // This local width shadows the view's width for the rest of the method; the row
        // calculation above still used the view's width.
        val width = row * 8.5
        // The slope uses a run of 8.5 columns and a drop of 9.5 rows. verticalDegrees is its
        // complement, so tan(verticalDegrees) = 8.5 * row / (9.5 * col). That makes row /
        // tan(verticalDegrees), the drop per column used by every builder, equal to 9.5 * col /
        // 8.5, about 112.9 for col 101.
        val degrees = Math.toDegrees(atan2(distanceUp, width)) // 计算三角函数值
        val verticalDegrees = Math.toRadians(90 - degrees) // 计算下三角形底边与水平线夹角
        // width / distanceDown is 8.5 / 0.5 = 17, so this is (col - 9.5 * col / 17) / 2, about
        // 22.3 for col 101: the first band's top edge starts that far below the view top.
        val baseHeightA = (heightDown - distanceUp / (width / distanceDown)) / 2 // 计算下三角形A角高度
        // row / sin(verticalDegrees) is the vertical thickness of a band one column wide measured
        // across the slope; with row 99 and col 101 it is about 150.1, which puts vertexHeightA
        // near 172.4.
        val vertexHeightA = baseHeightA + row / sin(verticalDegrees) // 计算下三角形A角高度
        // The rising band starts 10 rows lower at the left: baseHeightB = 1010 + 22.3 = 1032.3,
        // and vertexHeightB is about 1182.4 in the same example.
        val baseHeightB = heightUp - col + baseHeightA  // 计算下三角形B角高度
        val vertexHeightB = vertexHeightA + (heightUp - col) // 计算下三角形B角高度

        // A角
        drawUpCloseGrid(row, heightUp, verticalDegrees, baseHeightA, vertexHeightA)
        // Each band builder receives the top-edge and bottom-edge heights of one band at its left
        // end, whatever its parameter names say.
        drawDownCloseGrid(row, heightUp, verticalDegrees, baseHeightB, vertexHeightB)

        // The stroke builders get the same edge heights, so each diagonal line lies exactly along
        // a band edge.
        drawBiasStrokeGrid(row, heightUp, verticalDegrees, baseHeightA, vertexHeightA)
        drawBiasStrokeGridTwo(row, heightUp, verticalDegrees, baseHeightB, vertexHeightB)

        // Vertices are joined in the order one, two, four, three, so the outline runs around the
        // cell instead of crossing itself.
        dataList.forEach { area ->
            val pathWithStatus = PathWithStatus()
            pathWithStatus.mPath.moveTo(area.pointOne.x, area.pointOne.y)
            pathWithStatus.mPath.lineTo(area.pointTwo.x, area.pointTwo.y)
            pathWithStatus.mPath.lineTo(area.pointFour.x, area.pointFour.y)
            pathWithStatus.mPath.lineTo(area.pointThree.x, area.pointThree.y)
            pathWithStatus.mPath.close()
            pathWithStatus.pathType = area.pointType
            pathList.add(pathWithStatus)
        }
    }

    /**
     * A null event is ignored; otherwise the stroke is updated, the position is recorded, and
     * every unmarked cell is tested against it.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.apply {
            if (NativeLib.IS_OPEN_LOG) {
                println("onTouchEvent = ${x} - $y - $action - ${lineList.size}")
                Log.d(TAG, "onTouchEvent = ${x} - $y - $action - ${lineList.size}")
            }
            // 处理触摸事件获得象限
            when(action) {
                // 手指接触屏幕
                MotionEvent.ACTION_DOWN -> {
                    // A new Path per gesture keeps earlier strokes separate in lineList.
                    currentPath = Path()
                    currentPath?.moveTo(x, y)
                }
                MotionEvent.ACTION_MOVE -> {
                    // A MOVE without a preceding DOWN does nothing here, because currentPath is
                    // null.
                    currentPath?.lineTo(x, y)
                }
                else -> {
                    if (NativeLib.IS_OPEN_LOG) {
                        println("onTouchEvent1 = ${action}")
                        Log.d(TAG, "onTouchEvent1 = ${action}")
                    }
                    // Any action other than DOWN and MOVE ends the stroke; a second one in a row
                    // adds nothing, because currentPath is already null.
                    currentPath?.let { lineList.add(it) }
                    currentPath = null
                }
            }
            // Actions outside these four still end the stroke above, but they add no dot.
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE  || action == MotionEvent.ACTION_UP  || action == MotionEvent.ACTION_CANCEL) {
                pointList.add(PointF(x, y))
            }
            // A cell that is already marked is only redrawn. Overlapping cells, such as a band
            // crossing the top row, are each marked by the same touch.
            dataList.forEachIndexed { index, area ->
                if (pathList[index].isClick) {
                    invalidate()
                } else {
                    // Type 0 takes its x range from pointOne and pointTwo and its y range from
                    // pointOne and pointFour; any other type uses the parallelogram test.
                    val isInTheArea = when (area.pointType) {
                        0 -> {
                            isInTheRec(x, y, area.pointOne.x, area.pointTwo.x, area.pointOne.y, area.pointFour.y)
                        }
                        else -> {
                            isInDiagonalArea(x, y, area.pointOne, area.pointTwo, area.pointThree, area.pointFour)
                        }
                    }

                    if (NativeLib.IS_OPEN_LOG) {
                        println("isInTheArea = $isInTheArea - $index")
                        Log.d(TAG, "isInTheArea = $isInTheArea - $index")
                    }

                    if (isInTheArea) {
                        pathList[index].isClick = true
                        callback?.invoke(isSuccess())
                        if (NativeLib.IS_OPEN_LOG) {
                            println("this.isSuccess() = ${isSuccess()}")
                            Log.d(TAG, "this.isSuccess() = ${isSuccess()}")
                        }
                    }
                    invalidate()
                }
            }
        }
        // Returning true for every event keeps the view receiving the MOVE and UP events of a
        // gesture after its ACTION_DOWN.
        return true
    }

    /**
     * 垂直方向网格线
     * @param row 网格宽度
     * @param col 网格高度
     */
    private fun drawVerticalGrid(row: Int, col: Int) {
        // For each of the 23 rows, adds the cells in column 0, middle column 5 and column 10; for
        // example, row i = 2 with col 101 spans y 202 to 303 in all three.
        for (i in 0 until verticalCount) {
            var item = AreaBean()
            item.pointOne.x = 0F
            item.pointOne.y = (i * col).toFloat()
            item.pointTwo.x = row.toFloat()
            item.pointTwo.y = (i * col).toFloat()
            item.pointThree.x = 0F
            item.pointThree.y = ((i + 1) * col).toFloat()
            item.pointFour.x = row.toFloat()
            item.pointFour.y = ((i + 1) * col).toFloat()
            dataList.add(item)
            item = AreaBean()
            val midColumn = (horizontalCount - 1) / 2
            item.pointOne.x = (midColumn * row).toFloat()
            item.pointOne.y = (i * col).toFloat()
            item.pointTwo.x = ((midColumn + 1) * row).toFloat()
            item.pointTwo.y = (i * col).toFloat()
            item.pointThree.x = (midColumn * row).toFloat()
            item.pointThree.y = ((i + 1) * col).toFloat()
            item.pointFour.x = ((midColumn + 1) * row).toFloat()
            item.pointFour.y = ((i + 1) * col).toFloat()
            dataList.add(item)
            item = AreaBean()
            item.pointOne.x = ((horizontalCount - 1) * row).toFloat()
            item.pointOne.y = (i * col).toFloat()
            item.pointTwo.x = (horizontalCount * row).toFloat()
            item.pointTwo.y = (i * col).toFloat()
            item.pointThree.x = ((horizontalCount - 1) * row).toFloat()
            item.pointThree.y = ((i + 1) * col).toFloat()
            item.pointFour.x = (horizontalCount * row).toFloat()
            item.pointFour.y = ((i + 1) * col).toFloat()
            dataList.add(item)
        }
    }

    /**
     * 水平方向网格线
     * @param row 网格宽度
     * @param col 网格高度
     */
    private fun drawHorizontalGrid(row: Int, col: Int) {
        // Covers columns 1 to 9 only, because columns 0 and 10 come from drawVerticalGrid; each
        // pass adds the top-row, middle-row and bottom-row cell of column j.
        for (j in 1 until horizontalCount - 1) {
            val item = AreaBean()
            item.pointOne.x = (j * row).toFloat()
            item.pointOne.y = 0F
            item.pointTwo.x = ((j + 1) * row).toFloat()
            item.pointTwo.y = 0F
            item.pointThree.x = (j * row).toFloat()
            item.pointThree.y = col.toFloat()
            item.pointFour.x = ((j + 1) * row).toFloat()
            // The middle-row cell at column 5 is also added in drawVerticalGrid, so the same
            // rectangle appears twice in dataList; one touch marks both, as onTouchEvent checks
            // every cell.
            item.pointFour.y = (item.pointThree.y).toFloat()
            dataList.add(item)
            var item1 = AreaBean()
            // midRow is 11, the same row where drawVerticalGrid places its middle-column cell.
            val midRow = (verticalCount - 1) / 2
            item1.pointOne.x = (j * row).toFloat()
            item1.pointOne.y = (midRow * col).toFloat()
            item1.pointTwo.x = ((j + 1) * row).toFloat()
            item1.pointTwo.y = (midRow * col).toFloat()
            item1.pointThree.x = (j * row).toFloat()
            item1.pointThree.y = ((midRow + 1) * col).toFloat()
            item1.pointFour.x = ((j + 1) * row).toFloat()
            item1.pointFour.y = ((midRow + 1) * col).toFloat()
            dataList.add(item1)
            item1 = AreaBean()
            item1.pointOne.x = (j * row).toFloat()
            item1.pointOne.y = ((verticalCount - 1) * col).toFloat()
            item1.pointTwo.x = ((j + 1) * row).toFloat()
            item1.pointTwo.y = ((verticalCount - 1) * col).toFloat()
            item1.pointThree.x = (j * row).toFloat()
            item1.pointThree.y = (verticalCount * col).toFloat()
            item1.pointFour.x = ((j + 1) * row).toFloat()
            item1.pointFour.y = (verticalCount * col).toFloat()
            dataList.add(item1)
        }
    }

    /**
     * 斜交叉格子
     * @param row 网格宽度
     * @param height 网格高度
     * @param verticalDegrees 下三角形底边与水平线夹角
     * @param baseHeightA 底边高度A角
     * @param baseHeightB 底边高度B角
     */
    private fun drawBiasStrokeGrid(row: Int, height: Int, verticalDegrees: Double, baseHeightA: Double, baseHeightB: Double) {
        var startX: Float // 起点X坐标
        var startY: Double // 起点Y坐标
        var endX: Float  // 终点X坐标
        var endY: Float  // 终点Y坐标
        var path = Path()

        startX = row.toFloat()
        startY = baseHeightA
        endX = ((horizontalCount - 1) * row).toFloat()
        // endY adds (11 - 2) = 9 column drops, about 1016 in the running example, so each line
        // runs from the left side of column 1 to the left side of column 10.
        endY = (startY + (horizontalCount - 2) * row / tan(verticalDegrees)).toFloat()
        path.moveTo(startX, startY.toFloat())
        path.lineTo(endX, endY)
        biasPathList.add(path)
        path = Path()
        startY = baseHeightB
        endY = (startY + (horizontalCount - 2) * row / tan(verticalDegrees)).toFloat()
        path.moveTo(startX, startY.toFloat())
        path.lineTo(endX, endY)
        biasPathList.add(path)

        path = Path()
        startX = row.toFloat()
        // The same two band edges again, moved down by height for the lower half.
        startY = baseHeightA + height
        endX = ((horizontalCount - 1) * row).toFloat()
        endY = (startY + (horizontalCount - 2) * row / tan(verticalDegrees)).toFloat()
        path.moveTo(startX, startY.toFloat())
        path.lineTo(endX, endY)
        biasPathList.add(path)
        path = Path()
        startY = baseHeightB + height
        endY = (startY + (horizontalCount - 2) * row / tan(verticalDegrees)).toFloat()
        path.moveTo(startX, startY.toFloat())
        path.lineTo(endX, endY)
        biasPathList.add(path)
    }

    /**
     * 斜交叉格子
     * @param row 网格宽度
     * @param height 网格高度
     * @param verticalDegrees 下三角形底边与水平线夹角
     * @param baseHeightA 底边高度A角
     * @param baseHeightB 底边高度B角
     */
    private fun drawBiasStrokeGridTwo(row: Int, height: Int, verticalDegrees: Double, baseHeightA: Double, baseHeightB: Double) {
        var startX: Float
        var startY: Double
        var endX: Float
        var endY: Float
        var path = Path()

        startX = row.toFloat()
        startY = baseHeightA
        endX = ((horizontalCount - 1) * row).toFloat()
        // Same layout as drawBiasStrokeGrid, but the drop is subtracted, so these lines rise to
        // the right along the rising bands.
        endY = (startY - (horizontalCount - 2) * row / tan(verticalDegrees)).toFloat()
        path.moveTo(startX, startY.toFloat())
        path.lineTo(endX, endY)
        biasPathList.add(path)
        path = Path()
        startY = baseHeightB
        endY = (startY - (horizontalCount - 2) * row / tan(verticalDegrees)).toFloat()
        path.moveTo(startX, startY.toFloat())
        path.lineTo(endX, endY)
        biasPathList.add(path)

        path = Path()
        startX = row.toFloat()
        startY = baseHeightA + height
        endX = ((horizontalCount - 1) * row).toFloat()
        endY = (startY - (horizontalCount - 2) * row / tan(verticalDegrees)).toFloat()
        path.moveTo(startX, startY.toFloat())
        path.lineTo(endX, endY)
        biasPathList.add(path)
        path = Path()
        startY = baseHeightB + height
        endY = (startY - (horizontalCount - 2) * row / tan(verticalDegrees)).toFloat()
        path.moveTo(startX, startY.toFloat())
        path.lineTo(endX, endY)
        biasPathList.add(path)
    }

    /**
     * 上开口V
     * @param row 网格宽度
     * @param height 网格高度
     * @param verticalDegrees 下三角形底边与水平线夹角
     * @param baseHeightA 底边高度A角
     * @param baseHeightB 底边高度B角
     */
    private fun drawUpCloseGrid(row: Int, height: Int, verticalDegrees: Double, baseHeightA: Double, baseHeightB: Double) {
        // Builds nine parallelograms per half. Column j spans x j*row to (j+1)*row; its top edge
        // runs from the first height plus (j-1) drops to the first height plus j drops, and its
        // bottom edge does the same from the second height.
        for (j in 1 until horizontalCount - 1) {
            // In the running example, j = 1 gives a top edge from 22.3 to 135.2 and a bottom edge
            // from 172.4 to 285.3 over x 99 to 198.
            val oneY = baseHeightA + (j - 1) * row / tan(verticalDegrees)
            val twoY = baseHeightA + j * row / tan(verticalDegrees)
            val threeY = baseHeightB + (j - 1) * row / tan(verticalDegrees)
            val fourY = baseHeightB + j * row / tan(verticalDegrees)

            var item = AreaBean()
            item.pointOne.x = ((j * row)).toFloat()
            item.pointOne.y = oneY.toFloat()

            item.pointTwo.x = ((j + 1) * row).toFloat()
            item.pointTwo.y = twoY.toFloat()

            item.pointThree.x = ((j * row)).toFloat()
            item.pointThree.y = threeY.toFloat()

            item.pointFour.x = ((j + 1) * row).toFloat()
            item.pointFour.y = fourY.toFloat()

            item.pointType = 1

            dataList.add(item)

            // The same cell shifted down by height, giving one band in each half.
            item = AreaBean()
            item.pointOne.x = (j * row).toFloat()
            item.pointOne.y = (oneY + height).toFloat()

            item.pointTwo.x = ((j + 1) * row).toFloat()
            item.pointTwo.y = (twoY + height).toFloat()

            item.pointThree.x = (j * row).toFloat()
            item.pointThree.y = (threeY + height).toFloat()

            item.pointFour.x = ((j + 1) * row).toFloat()
            item.pointFour.y = (fourY + height).toFloat()

            item.pointType = 1

            dataList.add(item)
        }
    }

    /**
     * 下开口V
     * @param row 网格宽度
     * @param height 网格高度
     * @param verticalDegrees 下三角形底边与水平线夹角
     * @param baseHeightA 底边高度A角
     * @param baseHeightB 底边高度B角
     */
    private fun drawDownCloseGrid(row: Int, height: Int, verticalDegrees: Double, baseHeightA: Double, baseHeightB: Double) {
        // Mirror of drawUpCloseGrid: subtracting the drop puts pointTwo above pointOne, so the
        // band rises to the right; at j = 9 its top edge ends near 1032.3 - 9 * 112.9 = 16.2.
        for (j in 1 until horizontalCount - 1) {
            val oneY = baseHeightA - (j - 1) * row / tan(verticalDegrees)
            val twoY = baseHeightA - (j) * row / tan(verticalDegrees)
            val threeY = baseHeightB - (j - 1) * row / tan(verticalDegrees)
            val fourY = baseHeightB - (j) * row / tan(verticalDegrees)

            var item = AreaBean()
            item.pointOne.x = ((j * row)).toFloat()
            item.pointOne.y = oneY.toFloat()

            item.pointTwo.x = ((j + 1) * row).toFloat()
            item.pointTwo.y = twoY.toFloat()

            item.pointThree.x = ((j * row)).toFloat()
            item.pointThree.y = threeY.toFloat()

            item.pointFour.x = ((j + 1) * row).toFloat()
            item.pointFour.y = fourY.toFloat()

            item.pointType = 1

            dataList.add(item)

            item = AreaBean()
            item.pointOne.x = (j * row).toFloat()
            item.pointOne.y = (oneY + height).toFloat()

            item.pointTwo.x = ((j + 1) * row).toFloat()
            item.pointTwo.y = (twoY + height).toFloat()

            item.pointThree.x = (j * row).toFloat()
            item.pointThree.y = (threeY + height).toFloat()

            item.pointFour.x = ((j + 1) * row).toFloat()
            item.pointFour.y = (fourY + height).toFloat()

            item.pointType = 1

            dataList.add(item)
        }
    }

    /**
     * 点
     */
    private fun drawPoint(canvas: Canvas) {
        // Each sample becomes a dot of 1.5 dp radius; color and style are set here because the
        // earlier steps of onDraw leave gridPaint in another state.
        gridPaint.color = ColorResolver.getColor(context, R.color.orange_FF9500)
        gridPaint.style = Paint.Style.FILL
        pointList.forEach {
            canvas.drawCircle(it.x, it.y, AppUtils.dpToPx(1.5F), gridPaint)
        }
    }

    /**
     * Draws the finished strokes first and then the stroke in progress, all green in stroke style.
     */
    private fun drawLine(canvas: Canvas) {
        gridPaint.color = ColorResolver.getColor(context,R.color.green_07C160)
        gridPaint.style = Paint.Style.STROKE
        lineList.forEach {
            canvas.drawPath(it, gridPaint)
        }
        currentPath?.let { canvas.drawPath(it, gridPaint) }
    }

    /**
     * All four sides are inclusive, so a point on a shared edge lies in both neighbouring cells;
     * an inverted range is empty and gives false.
     */
    private fun isInTheRec(x: Float, y: Float, leftX: Float, rightX: Float, topY: Float, bottomY: Float): Boolean {
        return x in leftX..rightX && y in topY..bottomY
    }

    /**
     * Tests a parallelogram with vertical sides: first the x range, then whether the point lies
     * between the lines through its top and bottom edges.
     */
    private fun isInDiagonalArea(x: Float, y: Float, one: PointF, two: PointF, three: PointF, four: PointF): Boolean {
        val minX = getMinXInArea(one, two, three, four)
        val maxX = getMaxXInArea(one, two, three, four)
        if (NativeLib.IS_OPEN_LOG) {
            println("minX = $minX - maxX = $maxX - pointX = $x")
            Log.d(TAG, "minX = $minX - maxX = $maxX - pointX = $x")
        }
        if (x !in minX..maxX) {
            return false
        }
        // After sorting by y, the first two points form the top edge and the last two the bottom
        // edge. This holds because the band thickness (about 150.1) exceeds the drop per column
        // (about 112.9), so every bottom vertex lies lower than every top vertex.
        val list = getSortPointList(one, two, three, four)
        // a1, a2 and b1 define the line a1*x + a2*y + b1 = 0 through list[0] and list[1]. b2 is
        // built the same way from list[2] and list[3], whose direction vector is identical because
        // the two edges are parallel and sort alike, so a1 and a2 serve both lines.
        val a1 = list[1].y - list[0].y
        val a2 = list[0].x - list[1].x
        val b1 = list[1].x * list[0].y - list[0].x * list[1].y
        val b2 = list[3].x * list[2].y - list[2].x * list[3].y
        val val1 = a1 * x + a2 * y + b1
        val val2 = a1 * x + a2 * y + b2
        if (NativeLib.IS_OPEN_LOG) {
            println("val1 = $val1 - val2 = $val2")
            Log.d(TAG, "val1 = $val1 - val2 = $val2")
        }
        // val1 and val2 are proportional to the signed distances from the two edge lines: opposite
        // signs mean the point lies between them, and zero means it lies on an edge, which counts
        // as inside.
        if (val1 == 0f || val2 == 0f || val1 * val2 < 0) {
            return true
        }
        return false
    }

    /**
     * 得到4个点中x最小的值
     */
    private fun getMinXInArea(one: PointF, two: PointF, three: PointF, four: PointF): Float {
        // With <=, a tie just keeps the same value; only the smallest x matters, not which point
        // holds it.
        var min = one.x
        if (two.x <= min) {
            min = two.x
        }
        if (three.x <= min) {
            min = three.x
        }
        if (four.x <= min) {
            min = four.x
        }
        return min
    }

    /**
     * 得到4个点中x最大的值
     */
    private fun getMaxXInArea(one: PointF, two: PointF, three: PointF, four: PointF): Float {
        var max = one.x
        if (two.x >= max) {
            max = two.x
        }
        if (three.x >= max) {
            max = three.x
        }
        if (four.x >= max) {
            max = four.x
        }
        return max
    }

    /**
     * There are always four points, so the size check never skips the sort; compareBy sorting is
     * stable and keeps argument order among equal y values.
     */
    private fun getSortPointList(one: PointF, two: PointF, three: PointF, four: PointF): ArrayList<PointF> {
        val list = arrayListOf<PointF>()
        list.add(one)
        list.add(two)
        list.add(three)
        list.add(four)
        if (list.size > 1) {
            list.sortWith(compareBy { it.y })
        }
        return list
    }

    /**
     * Rasterises the closed path through the vertices, in argument order, into a Region clipped to
     * the path's bounds, then tests the truncated integer point; the vertices must go around the
     * outline.
     */
    private fun isPointInArea(x: Float, y: Float, x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float, x4: Float, y4: Float): Boolean {
        // 创建一个闭合的路径，并添加四个顶点
        val path = Path().apply {
            moveTo(x1, y1)
            lineTo(x2, y2)
            lineTo(x3, y3)
            lineTo(x4, y4)
            close()
        }
        // 获取路径区域
        val bounds = RectF()
        path.computeBounds(bounds, true)
        // 创建一个区域对象，并将路径区域添加到区域对象中
        val region = Region()
        // The bounds are truncated to Int, so fractional edges can fall just outside the clip
        // region.
        region.setPath(path, Region(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt()))
        // 判断点是否在区域内
        return region.contains(x.toInt(), y.toInt())
    }
    /**
     * Even-odd ray casting: each edge from vertex j to vertex i that straddles the horizontal line
     * through y toggles inside when its crossing lies right of x; j starts at 3, so the closing
     * edge from the last vertex back to the first is included.
     */
    private fun isPointInQuadrilateral(
        x: Float, y: Float,
        x1: Float, y1: Float,
        x2: Float, y2: Float,
        x3: Float, y3: Float,
        x4: Float, y4: Float
    ): Boolean {
        val pointsX = floatArrayOf(x1, x2, x3, x4)
        val pointsY = floatArrayOf(y1, y2, y3, y4)
        var inside = false

        var j = 3
        for (i in 0..3) {
            // A horizontal edge never passes this check, because both comparisons give the same
            // result, so the division below never divides by zero.
            if (pointsY[i] > y != pointsY[j] > y) {
                if (x < (pointsX[j] - pointsX[i]) * (y - pointsY[i]) / (pointsY[j] - pointsY[i]) + pointsX[i]) {
                    inside = !inside
                }
            }
            j = i
        }

        return inside
    }

}
