/*
 * Ends the flow with false when updating the Nome configuration fails.
 */
package com.bridabex.subtemp.loadconfiguration.flow

import com.feedbacktree.flow.core.Step
import com.feedbacktree.flow.core.endFlowWith
import com.bridabex.subtemp.utilities.Preferences
import java.util.Date

internal object LoadingUpdatingNomeFailedTransition : (State.LoadingUpdatingNomeConfiguration, Event.Failure) -> Step<State, Boolean> {

    override fun invoke(loading: State.LoadingUpdatingNomeConfiguration, failure: Event.Failure): Step<State, Boolean> {
        // The last sync date is written first, so a failed attempt still records when it happened.
        Preferences.setLastConfigSyncDate(Date())
        return endFlowWith(false)
    }
}
