// Stand-in for MPAndroidChart's line data (com.github.mikephil.charting.data, v3.0.x API), which is not served
// here. Written for the readings screen's chart data (ReadingsLayout hands a LineData to the chart): lines of
// points, each line with its label and colour.
package com.github.mikephil.charting.data

import android.graphics.Color

class Entry(val x: Float, val y: Float)

class LineDataSet(val entries: List<Entry>, val label: String) {
    var color = Color.BLUE
}

class LineData(val dataSets: List<LineDataSet>)
