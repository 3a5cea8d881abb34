/*
 * Starts a one-shot timer for the given number of seconds and, when it fires, emits the single
 * event from TooLongEventMapper and then completes.
 */
package com.bridabex.subtemp.measure.ble

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

internal object ProbeInsertedTimer : (Long) -> Observable<BlePopUpMeasureEvent<*>> {
    override fun invoke(startTimeInSeconds: Long) =
        Observable.timer(startTimeInSeconds, TimeUnit.SECONDS)
            .map(TooLongEventMapper)
}
