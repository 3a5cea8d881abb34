/*
 * Casts the generic state and event to LoadingUpdatingNomeConfiguration and Failure, then hands
 * them to the typed transition.
 */
package com.bridabex.subtemp.loadconfiguration.flow

import com.feedbacktree.flow.core.Step

class LoadingUpdatingNomeFailedOn(val transition: (State.LoadingUpdatingNomeConfiguration, Event.Failure) -> Step<State, Boolean>)
    : (State, Event) -> Step<State, Boolean> {

    override fun invoke(state: State, event: Event): Step<State, Boolean> {
        // A mismatched pair fails here with ClassCastException rather than reaching the
        // transition.
        val state = state as State.LoadingUpdatingNomeConfiguration
        val event = event as Event.Failure
        return transition(state, event)
    }
}
