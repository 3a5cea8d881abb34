package com.bridabex.subtemp.ble

import io.reactivex.Observable
import org.notests.rxfeedback.a_2
import org.notests.rxfeedback.c_2

object BindBleLambda : (c_2<BleState>) -> a_2<BleEvent> {
    override fun invoke(feedbackState: c_2<BleState>): a_2<BleEvent> {
        val events = listOf<Observable<BleEvent>>(
            BleManager.eventsSubject,
            BleManager.bleClientStateObservable
        )

        // The first argument is empty, and the second carries both BleManager event streams.
        return a_2<BleEvent>(
            emptyList(),
            events
        )
    }
}
