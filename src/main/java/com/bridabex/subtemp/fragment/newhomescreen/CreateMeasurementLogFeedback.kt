package com.bridabex.subtemp.fragment.newhomescreen

import com.bridabex.subtemp.fragment.createmeasurementlog.CreateMeasurementLogInput
import com.bridabex.subtemp.fragment.createmeasurementlog.Mode
import com.bridabex.subtemp.fragment.createmeasurementlog.createMeasurementLogFlow
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.rxfeedback.startNullableModalsFlow

import e4.o_2

internal class CreateMeasurementLogFeedback(
    private val fragment: HomeFragment
) : (Store) -> o_2<MeasureCameraFlow.Event> {

    override fun invoke(store: Store): o_2<MeasureCameraFlow.Event> {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke only while attached.
        val activity = fragment.requireActivity()

        // Always opens in Mode.AvailableTimeIntervals, and each output of the modal flow becomes
        // CompletedCreatingMeasurementLog.
        return activity.startNullableModalsFlow(
            CreateMeasurementLogInput(store, Mode.AvailableTimeIntervals),
            createMeasurementLogFlow
        ).map { output ->
            CompletedCreatingLogMapper(output)
        }
    }
}
