/*
 * Maps each app measurement method onto the report template's method of the same name, one case
 * per constant. A missing method passes through as null.
 */
package com.bridabex.subtemp.utilities.actionValidation

import com.bridabex.subtemp.utilities.Constants
import com.bridabex.reporttemplate.ReportTemplate.MeasurementMethod as TemplateMethod

/** The report template's kind of the measuring method; null stays null. */
fun Constants.MeasurementMethod?.toTemplate(): TemplateMethod? = when (this) {
    null -> null
    Constants.MeasurementMethod.MANUAL -> TemplateMethod.MANUAL
    Constants.MeasurementMethod.PROBE -> TemplateMethod.PROBE
    Constants.MeasurementMethod.INFRARED -> TemplateMethod.INFRARED
    Constants.MeasurementMethod.SUBTEMP360 -> TemplateMethod.SUBTEMP360
}
