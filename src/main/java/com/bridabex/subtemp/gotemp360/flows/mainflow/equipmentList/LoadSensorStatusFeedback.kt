package com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList

import com.bridabex.subtemp.services.RestClientFactory
import com.bridabex.subtemp.utilities.EntityManager
import io.reactivex.Observable as o_2

object LoadSensorStatusFeedback : (Unit) -> o_2<Event> {
    override operator fun invoke(it: Unit): o_2<Event> {
        val service = RestClientFactory.sensorsService()
        val store = EntityManager.currentStore()
        // The store is read at invoke time, and failures arrive as a FailedToLoadSensorsReadings
        // event, not as an error.
        return service.sensorsReadings(store.number)
            .toObservable()
            .map(SensorsReadingsMapper)
            .onErrorReturn(SensorsReadingsErrorMapper)
    }
}
