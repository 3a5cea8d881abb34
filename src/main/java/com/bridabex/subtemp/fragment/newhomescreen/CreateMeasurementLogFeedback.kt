/*
 * Given a store, starts the create-measurement-log flow as a modal from the home fragment's
 * activity, in AvailableTimeIntervals mode. Each output of that flow is mapped through
 * CompletedCreatingLogMapper into a measure camera flow event.
 */
package com.bridabex.subtemp.fragment.newhomescreen

import com.bridabex.subtemp.fragment.createmeasurementlog.CreateMeasurementLogInput
import com.bridabex.subtemp.fragment.createmeasurementlog.Mode
import com.bridabex.subtemp.fragment.createmeasurementlog.createMeasurementLogFlow
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.rxfeedback.startNullableModalsFlow

import io.reactivex.Observable

internal class CreateMeasurementLogFeedback(
    private val fragment: HomeFragment
) : (Store) -> Observable<MeasureCameraFlow.Event> {

    override fun invoke(store: Store): Observable<MeasureCameraFlow.Event> {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke must run while the fragment has an activity.
        val activity = fragment.requireActivity()

        return activity.startNullableModalsFlow(
            CreateMeasurementLogInput(store, Mode.AvailableTimeIntervals),
            createMeasurementLogFlow
        ).map { output ->
            CompletedCreatingLogMapper(output)
        }
    }
}
