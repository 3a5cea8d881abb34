/*
 * Maps the item picker's optional id into a flow event: the matching entry is picked, and an
 * absent result counts as a cancel.
 */
package com.bridabex.subtemp.fragment.newhomescreen

import org.notests.rxfeedback.Optional

internal class PickItemNavigationMapper(
    private val result: HomeFragment.PickItemQuery
) : (Optional<String>) -> MeasureCameraFlow.Event {
    override fun invoke(it: Optional<String>): MeasureCameraFlow.Event = when (it) {
        is Optional.Some -> {
            // first throws NoSuchElementException if no entry in mles has the returned id.
            val mle = result.mles.first { mle -> it.data == mle.id }
            MeasureCameraFlow.Event.PickedMeasurementLogEntry(mle)
        }
        else -> MeasureCameraFlow.Event.CanceledProductSelection
    }
}
