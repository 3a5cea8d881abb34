/*
 * Turns the UpdatingConfiguration state into UpdatedConfiguration events: it calls startSync with
 * both flags false, then maps each value from updateConfigCompletedPublishSubject to an event
 * carrying that value's success flag.
 */
package com.bridabex.subtemp.sync

import com.bridabex.subtemp.main.appFlows.loggedInRootFLow.startSync
import com.bridabex.subtemp.main.appFlows.loggedInRootFLow.updateConfigCompletedPublishSubject
import io.reactivex.Observable

object UpdateConfigurationFeedbackMapper : (SyncDayLogFlow.State.UpdatingConfiguration) -> Observable<SyncDayLogFlow.Event> {
    override fun invoke(p1: SyncDayLogFlow.State.UpdatingConfiguration): Observable<SyncDayLogFlow.Event> {
        startSync(false, false)
        return updateConfigCompletedPublishSubject.map { SyncDayLogFlow.Event.UpdatedConfiguration(it.success) }
    }
}
