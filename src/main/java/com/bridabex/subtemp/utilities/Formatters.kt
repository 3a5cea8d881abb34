package com.bridabex.subtemp.utilities

import java.text.NumberFormat
import java.util.Locale

/** The value with exactly decimalPlaces decimals (rounded half even), in the locale's digits. */
internal fun decimalText(value: Number, decimalPlaces: Int, locale: Locale = Locale.getDefault()): String =
    decimalText(value, decimalPlaces, decimalPlaces, locale)

internal fun decimalText(value: Number, minDecimals: Int, maxDecimals: Int, locale: Locale): String =
    NumberFormat.getNumberInstance(locale).apply {
        isGroupingUsed = false
        minimumFractionDigits = minDecimals
        maximumFractionDigits = maxDecimals
    }.format(value)

/** A 0..100 value as a percentage, e.g. "45.5%", with at most maxFractionDigits decimals. */
class PercentageFormatter(private val maxFractionDigits: Int) {
    fun format(value: Number): String = decimalText(value, 0, maxFractionDigits, Locale.getDefault()) + "%"
}

/** pH readings with a fixed number of decimals. */
class PHFormatter(private val decimalPlaces: Int) {
    /** The live reading under measurement, e.g. "7.00 pH". */
    fun formatLiveView(value: Float): String = decimalText(value, decimalPlaces) + " pH"
}

/** The number with the variable's decimals, followed by its unit when it has one. */
fun MeasurementVariable.NUMBER.formatWithUnit(value: Float): String =
    decimalText(value, decimalPlaces) + if (unit.isNotEmpty()) " $unit" else ""
