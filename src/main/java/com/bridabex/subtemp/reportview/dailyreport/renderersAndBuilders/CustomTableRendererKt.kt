/*
 * Maps each app measurement variable to the report template's matching variable, one to one.
 * NUMBER is matched by type, so a number with any unit maps to the same template NUMBER.
 * getExhaustive makes the when cover every case.
 */
@file:JvmName("CustomTableRendererKt")

package com.bridabex.subtemp.reportview.dailyreport.renderersAndBuilders

import com.bridabex.reporttemplate.ReportTemplate.MeasurementVariable as TemplateVariable
import com.bridabex.subtemp.utilities.MeasurementVariable
import com.bridabex.subtemp.utilities.getExhaustive

fun MeasurementVariable.toTemplate(): TemplateVariable =
    when (this) {
        MeasurementVariable.BINARY -> TemplateVariable.BINARY
        MeasurementVariable.DURATION -> TemplateVariable.DURATION
        MeasurementVariable.EXPIRATION_DATE -> TemplateVariable.EXPIRATIONDATE
        MeasurementVariable.NONE -> TemplateVariable.NONE
        is MeasurementVariable.NUMBER -> TemplateVariable.NUMBER
        MeasurementVariable.SANITIZER -> TemplateVariable.SANITIZER
        MeasurementVariable.TEMPERATURE -> TemplateVariable.TEMPERATURE
        MeasurementVariable.TEXT_INPUT -> TemplateVariable.TEXTINPUT
    }.getExhaustive()
