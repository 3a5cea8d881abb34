/*
 * Writes the given task name straight into the task name text view of the live measurement
 * binding, replacing any earlier text.
 */
package com.bridabex.subtemp.measure.ble

import com.bridabex.subtemp.measure.LiveMeasureView

internal class TaskNameSetter(
        private val liveLayoutView: LiveMeasureView
) : (String) -> Unit {
    override fun invoke(taskName: String) {
        liveLayoutView.binding.txtLiveMeasurementTaskName.text = taskName
    }
}
