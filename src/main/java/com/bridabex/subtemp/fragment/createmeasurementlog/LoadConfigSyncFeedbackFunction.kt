/*
 * Starts a sync, then turns each signal on the shared configuration-completed subject into an
 * UpdatedConfiguration event.
 */
package com.bridabex.subtemp.fragment.createmeasurementlog

import com.bridabex.subtemp.main.appFlows.loggedInRootFLow.startSync
import com.bridabex.subtemp.main.appFlows.loggedInRootFLow.updateConfigCompletedPublishSubject
import io.reactivex.Observable

object LoadConfigSyncFeedbackFunction : Function1<State.UpdatingConfiguration, Observable<Event>> {
    override operator fun invoke(updatingConfiguration: State.UpdatingConfiguration): Observable<Event> {
        // The state's contents are not read here. Reaching this state is enough to start the sync.
        startSync(false, false)
        return updateConfigCompletedPublishSubject.map(LoadConfigSyncFeedbackMapCompleted)
    }
}
