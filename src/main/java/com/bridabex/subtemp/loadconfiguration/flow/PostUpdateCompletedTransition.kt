/*
 * Closes the flow with true once post-update work has reported completion.
 */
package com.bridabex.subtemp.loadconfiguration.flow

import com.feedbacktree.flow.core.Step
import com.feedbacktree.flow.core.endFlowWith
import com.bridabex.subtemp.utilities.Preferences
import java.util.Date

internal object PostUpdateCompletedTransition : (State.PostUpdateConfiguration, Event.PostUpdateConfigurationCompleted) -> Step<State, Boolean> {

    override fun invoke(postUpdate: State.PostUpdateConfiguration, it: Event.PostUpdateConfigurationCompleted): Step<State, Boolean> {
        // The completed event carries nothing this transition uses. Only the date is stored before
        // the successful result.
        Preferences.setLastConfigSyncDate(Date())
        return endFlowWith(true)
    }
}
