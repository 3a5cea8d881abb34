/*
 * Decides whether a loaded configuration can finish the flow at once or must go on to
 * UpdatingConfiguration with the same store.
 */
package com.bridabex.subtemp.loadconfiguration.flow

import com.feedbacktree.flow.core.Step
import com.feedbacktree.flow.core.advance
import com.feedbacktree.flow.core.endFlowWith
import com.bridabex.subtemp.utilities.Preferences
import java.util.Date

internal object LoadingConfigLoadedTransition : (State.LoadingConfig, Event.LoadedConfiguration) -> Step<State, Boolean> {

    override fun invoke(loading: State.LoadingConfig, event: Event.LoadedConfiguration): Step<State, Boolean> {
        return when {
            // Finishing needs both current files and no full reload. For example, filesUpToDate
            // true with reloadAllConfig true still advances, and the sync date stays unstamped on
            // that branch.
            event.filesUpToDate && !loading.reloadAllConfig -> {
                Preferences.setLastConfigSyncDate(Date())
                endFlowWith(true)
            }
            else ->
                advance(State.UpdatingConfiguration(loading.store))
        }
    }
}
