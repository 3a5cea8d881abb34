package com.bridabex.subtemp.fragment.newhomescreen

import org.notests.rxfeedback.e_2

internal class PickItemNavigationMapper(
    private val result: HomeFragment.PickItemQuery
) : (e_2<String>) -> MeasureCameraFlow.Event {
    override fun invoke(it: e_2<String>): MeasureCameraFlow.Event = when (it) {
        is e_2.b -> {
            // The returned id must match an entry in result.mles, or first throws
            // NoSuchElementException.
            val mle = result.mles.first { mle -> it.data == mle.id }
            MeasureCameraFlow.Event.PickedMeasurementLogEntry(mle)
        }
        else -> MeasureCameraFlow.Event.CanceledProductSelection
    }
}
