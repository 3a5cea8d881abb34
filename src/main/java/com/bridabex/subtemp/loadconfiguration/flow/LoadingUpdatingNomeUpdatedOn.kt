/*
 * Adapts a transition for LoadingUpdatingNomeConfiguration and UpdatedNomeConfiguration to the
 * state and event signature shared by the flow.
 */
package com.bridabex.subtemp.loadconfiguration.flow

import com.feedbacktree.flow.core.Step

class LoadingUpdatingNomeUpdatedOn(val transition: (State.LoadingUpdatingNomeConfiguration, Event.UpdatedNomeConfiguration) -> Step<State, Boolean>)
    : (State, Event) -> Step<State, Boolean> {

    override fun invoke(state: State, event: Event): Step<State, Boolean> {
        // No type check precedes these casts, so registering it for another pair throws at
        // runtime.
        val state = state as State.LoadingUpdatingNomeConfiguration
        val event = event as Event.UpdatedNomeConfiguration
        return transition(state, event)
    }
}
