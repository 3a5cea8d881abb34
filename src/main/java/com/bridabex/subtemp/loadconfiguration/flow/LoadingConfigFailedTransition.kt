/*
 * Ends the flow with false when loading the configuration fails.
 */
package com.bridabex.subtemp.loadconfiguration.flow

import com.feedbacktree.flow.core.Step
import com.feedbacktree.flow.core.endFlowWith
import com.bridabex.subtemp.utilities.Preferences
import java.util.Date

internal object LoadingConfigFailedTransition : (State.LoadingConfig, Event.Failure) -> Step<State, Boolean> {

    override fun invoke(loading: State.LoadingConfig, failure: Event.Failure): Step<State, Boolean> {
        // The sync date is stamped even though this path fails, before the flow ends.
        Preferences.setLastConfigSyncDate(Date())
        return endFlowWith(false)
    }
}
