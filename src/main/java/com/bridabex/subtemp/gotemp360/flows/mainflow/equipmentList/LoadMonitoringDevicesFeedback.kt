package com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList

import com.bridabex.nomeMp.useCase.EquipmentUseCase
import com.bridabex.subtemp.utilities.EntityManager
import io.reactivex.Observable as o_2

object LoadMonitoringDevicesFeedback : (Unit) -> o_2<Event> {
    /**
     * The sensors load inside invoke, before anything subscribes, and are emitted as one
     * LoadedSensors event.
     */
    override operator fun invoke(it: Unit): o_2<Event> =
        EquipmentUseCase.loadSensors(EntityManager.currentStore().number)
            .let { sensors ->
                o_2.just<Event>(Event.LoadedSensors(sensors)) }
}
