/*
 * Returns the state's store only while the load state is StartingTempLog or UpdatingTempLog. Every
 * other load state gives null.
 */
package com.bridabex.subtemp.fragment.newhomescreen

import com.bridabex.subtemp.realm.pojos.Store

internal object CreateMeasurementLogStoreSelector : (MeasureCameraFlow.State) -> Store? {
    override fun invoke(it: MeasureCameraFlow.State): Store? =
        if ((it.loadMeasurementLogState is MeasureCameraFlow.LoadMeasurementLogState.StartingTempLog)
            || (it.loadMeasurementLogState is MeasureCameraFlow.LoadMeasurementLogState.UpdatingTempLog)
        ) {
            it.store
        } else {
            null
        }
}
