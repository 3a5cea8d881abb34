@file:JvmName("CustomTableRendererKt")

package com.bridabex.subtemp.reportview.dailyreport.renderersAndBuilders

import com.bridabex.reporttemplate.ReportTemplate
import com.bridabex.subtemp.utilities.MeasurementVariable
import com.bridabex.subtemp.utilities.getExhaustive

/**
 * Maps the app's measurement variable onto the template's one-to-one. The NUMBER unit is not
 * carried over; the renderer passes it separately as the unit string.
 */
fun MeasurementVariable.toTemplate(): ReportTemplate.MeasurementVariable =
    when (this) {
        MeasurementVariable.BINARY -> ReportTemplate.MeasurementVariable.BINARY
        MeasurementVariable.DURATION -> ReportTemplate.MeasurementVariable.DURATION
        MeasurementVariable.EXPIRATION_DATE -> ReportTemplate.MeasurementVariable.EXPIRATIONDATE
        MeasurementVariable.NONE -> ReportTemplate.MeasurementVariable.NONE
        is MeasurementVariable.NUMBER -> ReportTemplate.MeasurementVariable.NUMBER
        MeasurementVariable.SANITIZER -> ReportTemplate.MeasurementVariable.SANITIZER
        MeasurementVariable.TEMPERATURE -> ReportTemplate.MeasurementVariable.TEMPERATURE
        MeasurementVariable.TEXT_INPUT -> ReportTemplate.MeasurementVariable.TEXTINPUT
    }.getExhaustive()
