// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts, v3.0.x API), which is not served
// here; a chart renderer is not rebuilt. Written from this app's caller (ReadingsLayout): a plain View that keeps
// the data and settings it is given and draws them simply: each line in its colour, the limit lines, the axis
// bounds as labels, or the no-data text when there is no data.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData

class LineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()
    val legend = Legend()
    var description = Description()
    var data: LineData? = null

    private var noDataText = "No chart data available."
    private var extraBottomOffset = 0f
    private var noDataTextColor = Color.BLACK
    private var zoomX = 1f
    private var zoomY = 1f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setNoDataText(text: String) {
        noDataText = text
    }

    fun setNoDataTextColor(color: Int) {
        noDataTextColor = color
    }

    /** Extra room below the chart, in dp. */
    fun setExtraBottomOffset(offset: Float) {
        extraBottomOffset = offset
    }

    /** Multiplies the zoom, which shows the lower left part of the chart; it never goes below the whole chart (1, 1). */
    fun zoom(scaleX: Float, scaleY: Float, x: Float, y: Float) {
        // The x and y arguments are ignored here, unlike MPAndroidChart, which zooms about that
        // pixel point; this stub keeps the lower left corner fixed and cannot be panned or zoomed
        // by touch.
        zoomX = (zoomX * scaleX).coerceAtLeast(1f)
        zoomY = (zoomY * scaleY).coerceAtLeast(1f)
        invalidate()
    }

    fun clear() {
        data = null
        invalidate()
    }

    /**
     * Unlike MPAndroidChart, this stub never draws grid lines, the legend, the description, limit
     * line labels or the right axis, and it labels each axis only at its two ends, with the x
     * labels always below the chart whatever the axis position or label rotation.
     */
    override fun onDraw(canvas: Canvas) {
        val lines = data?.dataSets?.filter { it.entries.isNotEmpty() }
        if (lines.isNullOrEmpty()) {
            paint.style = Paint.Style.FILL
            paint.textAlign = Paint.Align.CENTER
            paint.color = noDataTextColor
            canvas.drawText(noDataText, width / 2f, height / 2f, paint)
            return
        }
        val points = lines.flatMap { it.entries }
        val xMin = xAxis.customMinimum ?: points.minOf { it.x }
        val xMax = xMin + ((xAxis.customMaximum ?: points.maxOf { it.x }) - xMin) / zoomX
        val yLow = axisLeft.customMinimum ?: points.minOf { it.y }
        val yMax = axisLeft.customMaximum ?: points.maxOf { it.y }
        val yMin = if (axisLeft.customMinimum != null) yLow else yLow - (yMax - yLow) * axisLeft.spaceBottom / 100f
        val yTop = yMin + (yMax - yMin) / zoomY
        val density = resources.displayMetrics.density
        val textSize = 12 * density
        val left = paddingLeft + textSize * 4
        val top = paddingTop + textSize
        val right = width - paddingRight - textSize
        val bottom = height - paddingBottom - textSize * 2 - extraBottomOffset * density
        fun px(x: Float) = left + (right - left) * (if (xMax > xMin) (x - xMin) / (xMax - xMin) else 0.5f)
        fun py(y: Float) = bottom - (bottom - top) * (if (yTop > yMin) (y - yMin) / (yTop - yMin) else 0.5f)

        paint.strokeWidth = 2 * density
        paint.style = Paint.Style.STROKE
        paint.color = Color.GRAY
        canvas.drawLine(left, bottom, right, bottom, paint)
        canvas.drawLine(left, top, left, bottom, paint)
        canvas.save()
        canvas.clipRect(left, top, right, bottom)
        axisLeft.limitLines.forEach {
            paint.color = it.lineColor
            canvas.drawLine(left, py(it.limit), right, py(it.limit), paint)
        }
        lines.forEach { line ->
            paint.color = line.color
            val path = Path()
            line.entries.sortedBy { it.x }.forEachIndexed { i, e ->
                if (i == 0) path.moveTo(px(e.x), py(e.y)) else path.lineTo(px(e.x), py(e.y))
            }
            canvas.drawPath(path, paint)
        }
        canvas.restore()

        paint.style = Paint.Style.FILL
        paint.color = Color.BLACK
        paint.textSize = textSize
        if (axisLeft.drawLabels) {
            paint.textAlign = Paint.Align.RIGHT
            canvas.drawText(axisLeft.label(yTop), left - density * 4, top + textSize / 2, paint)
            canvas.drawText(axisLeft.label(yMin), left - density * 4, bottom, paint)
        }
        if (xAxis.drawLabels) {
            paint.textAlign = Paint.Align.LEFT
            canvas.drawText(xAxis.label(xMin), left, bottom + textSize * 1.5f, paint)
            paint.textAlign = Paint.Align.RIGHT
            canvas.drawText(xAxis.label(xMax), right, bottom + textSize * 1.5f, paint)
        }
    }
}
