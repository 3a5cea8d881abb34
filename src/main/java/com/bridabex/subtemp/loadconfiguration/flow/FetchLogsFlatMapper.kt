/*
 * Re-emits each event unchanged, but first requests logs when NomeMpSettings.fetchLogs is set.
 */
package com.bridabex.subtemp.loadconfiguration.flow

import com.bridabex.nomeMp.data.NomeMpSettings
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object FetchLogsFlatMapper : (Event) -> ObservableSource<out Event> {
    override fun invoke(event: Event): ObservableSource<out Event> {
        return if (NomeMpSettings.fetchLogs) {
            // The event is emitted only after the log request finishes.
            requestLogs()
                .andThen(Observable.just(event))
        } else {
            Observable.just(event)
        }
    }
}
