/*
 * Ends the flow with false when updating the configuration fails.
 */
package com.bridabex.subtemp.loadconfiguration.flow

import com.feedbacktree.flow.core.Step
import com.feedbacktree.flow.core.endFlowWith
import com.bridabex.subtemp.utilities.Preferences
import java.util.Date

internal object UpdatingConfigFailedTransition : (State.UpdatingConfiguration, Event.Failure) -> Step<State, Boolean> {

    override fun invoke(updating: State.UpdatingConfiguration, failure: Event.Failure): Step<State, Boolean> {
        // Stamping the sync date comes first, so even this failure leaves a recorded sync time.
        Preferences.setLastConfigSyncDate(Date())
        return endFlowWith(false)
    }
}
