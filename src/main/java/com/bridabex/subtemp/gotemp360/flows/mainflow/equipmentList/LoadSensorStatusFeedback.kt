/*
 * Fetches the current store's sensor readings over REST and maps the result into an event.
 */
package com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList

import com.bridabex.subtemp.services.RestClientFactory
import com.bridabex.subtemp.utilities.EntityManager
import io.reactivex.Observable

object LoadSensorStatusFeedback : (Unit) -> Observable<Event> {
    override operator fun invoke(it: Unit): Observable<Event> {
        val service = RestClientFactory.sensorsService()
        val store = EntityManager.currentStore()
        return service.sensorsReadings(store.number)
            .toObservable()
            .map(SensorsReadingsMapper)
            .onErrorReturn(SensorsReadingsErrorMapper)
    }
}
