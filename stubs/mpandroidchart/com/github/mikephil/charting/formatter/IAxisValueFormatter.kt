// Stand-in for MPAndroidChart's axis value formatter (com.github.mikephil.charting, v3.0.x API), which is not
// served here. Written from this app's caller (ReadingsLayout): turns an axis value into its label.
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.components.AxisBase

fun interface IAxisValueFormatter {
    fun getFormattedValue(value: Float, axis: AxisBase): String
}
