/*
 * Picks the next state once the day log lookup finishes. It goes to a configuration update only
 * when there is neither a current-interval measurement log nor a local day log, and to ensuring a
 * user session otherwise.
 */
package com.bridabex.subtemp.fragment.createmeasurementlog

import com.feedbacktree.flow.core.Step
import com.feedbacktree.flow.core.advance

object CreateMeasurementLogStepperLoadedDayLog : Function2<State.LoadingDayLog, Event.LoadedDayLog, Step<State, Output>> {
    override operator fun invoke(loadingDayLog: State.LoadingDayLog, event: Event.LoadedDayLog): Step<State, Output> {
        return when {
            event.currentTimeIntervalMeasurementLog == null -> {
                if(event.localDayLog == null) {
                    // localDayLog is always null in this branch, and the store comes from the
                    // event rather than the loading state.
                    advance(State.UpdatingConfiguration(event.store, event.localDayLog))
                } else {
                    advance(State.EnsuringUserSession(loadingDayLog.store, event.localDayLog, null))
                }
            }
            else -> advance(State.EnsuringUserSession(loadingDayLog.store, event.localDayLog, null))
        }
    }
}
