/*
 * Ends the flow with false when the post-update work fails.
 */
package com.bridabex.subtemp.loadconfiguration.flow

import com.feedbacktree.flow.core.Step
import com.feedbacktree.flow.core.endFlowWith
import com.bridabex.subtemp.utilities.Preferences
import java.util.Date

internal object PostUpdateFailedTransition : (State.PostUpdateConfiguration, Event.Failure) -> Step<State, Boolean> {

    override fun invoke(postUpdate: State.PostUpdateConfiguration, failure: Event.Failure): Step<State, Boolean> {
        // The date is stored on this failure too, immediately before the false result ends the
        // flow.
        Preferences.setLastConfigSyncDate(Date())
        return endFlowWith(false)
    }
}
