/*
 * Loads the current store's sensors and emits them as one LoadedSensors event.
 */
package com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList

import com.bridabex.nomeMp.useCase.EquipmentUseCase
import com.bridabex.subtemp.utilities.EntityManager
import io.reactivex.Observable

object LoadMonitoringDevicesFeedback : (Unit) -> Observable<Event> {
    override operator fun invoke(it: Unit): Observable<Event> =
        EquipmentUseCase.loadSensors(EntityManager.currentStore().number)
            .let { sensors ->
                Observable.just<Event>(Event.LoadedSensors(sensors)) }
}
