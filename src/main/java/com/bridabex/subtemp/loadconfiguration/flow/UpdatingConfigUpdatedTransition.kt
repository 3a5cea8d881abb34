/*
 * Moves every finished configuration update on to post-update work.
 */
package com.bridabex.subtemp.loadconfiguration.flow

import com.feedbacktree.flow.core.Step
import com.feedbacktree.flow.core.advance

internal object UpdatingConfigUpdatedTransition : (State.UpdatingConfiguration, Event.UpdatedConfiguration) -> Step<State, Boolean> {

    override fun invoke(updating: State.UpdatingConfiguration, it: Event.UpdatedConfiguration): Step<State, Boolean> {
        // The event is ignored. The flag is false here, while the Nome update path passes true.
        return advance(State.PostUpdateConfiguration(updating.store, false))
    }
}
