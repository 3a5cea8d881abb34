/*
 * Builds rxfeedback bindings for the BLE state loop.
 */
package com.bridabex.subtemp.ble

import io.reactivex.Observable
import org.notests.rxfeedback.Bindings
import org.notests.rxfeedback.ObservableSchedulerContext

object BindBleLambda : (ObservableSchedulerContext<BleState>) -> Bindings<BleEvent> {
    override fun invoke(feedbackState: ObservableSchedulerContext<BleState>): Bindings<BleEvent> {
        val events = listOf<Observable<BleEvent>>(
            BleManager.eventsSubject,
            BleManager.bleClientStateObservable
        )

        // There are no subscriptions, and the events come from BleManager's eventsSubject and
        // bleClientStateObservable.
        return Bindings<BleEvent>(
            emptyList(),
            events
        )
    }
}
