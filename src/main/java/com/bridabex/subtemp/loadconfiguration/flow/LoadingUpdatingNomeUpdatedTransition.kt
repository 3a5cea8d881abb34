/*
 * Chooses between ending the flow and running post-update work after the Nome configuration
 * update.
 */
package com.bridabex.subtemp.loadconfiguration.flow

import com.feedbacktree.flow.core.Step
import com.feedbacktree.flow.core.advance
import com.feedbacktree.flow.core.endFlowWith
import com.bridabex.subtemp.utilities.Preferences
import java.util.Date

internal object LoadingUpdatingNomeUpdatedTransition : (State.LoadingUpdatingNomeConfiguration, Event.UpdatedNomeConfiguration) -> Step<State, Boolean> {

    override fun invoke(loading: State.LoadingUpdatingNomeConfiguration, event: Event.UpdatedNomeConfiguration): Step<State, Boolean> {
        return when {
            // If the configuration is already up to date, the date is stamped and the flow ends
            // with true. Otherwise the store moves to PostUpdateConfiguration with its flag true,
            // whereas the UpdatingConfiguration path passes false.
            event.configurationUpToDate -> {
                Preferences.setLastConfigSyncDate(Date())
                endFlowWith(true)
            }
            else ->
                advance(State.PostUpdateConfiguration(loading.store, true))
        }
    }
}
