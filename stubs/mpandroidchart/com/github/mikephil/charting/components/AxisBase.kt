// Stand-in for MPAndroidChart's chart settings (com.github.mikephil.charting.components, v3.0.x API), which are
// not served here. Written from this app's caller (ReadingsLayout): the axes, limit lines, description and legend
// settings the readings chart is given; LineChart reads them when it draws.
package com.github.mikephil.charting.components

import android.graphics.Color
import android.graphics.DashPathEffect
import com.github.mikephil.charting.formatter.IAxisValueFormatter

open class AxisBase {
    internal var drawGridLines = true
    internal var drawLabels = true
    internal val limitLines = mutableListOf<LimitLine>()
    internal var customMinimum: Float? = null
    internal var customMaximum: Float? = null

    var valueFormatter: IAxisValueFormatter? = null

    /** Once set, the axis starts here whatever the data holds. */
    var axisMinimum: Float
        get() = customMinimum ?: 0f
        set(value) {
            customMinimum = value
        }

    /** Once set, the axis ends here whatever the data holds. */
    var axisMaximum: Float
        get() = customMaximum ?: 0f
        set(value) {
            customMaximum = value
        }

    fun setDrawGridLines(enabled: Boolean) {
        drawGridLines = enabled
    }

    fun setDrawLabels(enabled: Boolean) {
        drawLabels = enabled
    }

    fun addLimitLine(limitLine: LimitLine) {
        limitLines.add(limitLine)
    }

    fun removeAllLimitLines() {
        limitLines.clear()
    }

    internal fun label(value: Float): String = valueFormatter?.getFormattedValue(value, this) ?: value.toString()
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM }

    var labelRotationAngle = 0f
    var position = XAxisPosition.TOP
}

class YAxis : AxisBase() {
    /** Room left below the lowest value, in percent of the value range. */
    var spaceBottom = 10f
}

/** A horizontal line across the chart at [limit], in [lineColor]. */
class LimitLine(val limit: Float, val label: String = "") {
    var lineColor = Color.RED
}

class Description {
    var text = ""
}

class Legend {
    enum class LegendForm { CIRCLE }

    var isEnabled = true
    var textSize = 10f
    var xEntrySpace = 6f
    internal var entries: List<LegendEntry> = emptyList()

    fun setCustom(entries: List<LegendEntry>) {
        this.entries = entries
    }
}

class LegendEntry(
    val label: String,
    val form: Legend.LegendForm,
    val formSize: Float,
    val formLineWidth: Float,
    val formLineDashEffect: DashPathEffect?,
    val formColor: Int
)
