/*
 * Bridges a transition typed for UpdatingConfiguration and Failure to the generic state and event
 * form.
 */
package com.bridabex.subtemp.loadconfiguration.flow

import com.feedbacktree.flow.core.Step

class UpdatingConfigFailedOn(val transition: (State.UpdatingConfiguration, Event.Failure) -> Step<State, Boolean>)
    : (State, Event) -> Step<State, Boolean> {

    override fun invoke(state: State, event: Event): Step<State, Boolean> {
        // Passing any other state or event type throws ClassCastException at these casts.
        val state = state as State.UpdatingConfiguration
        val event = event as Event.Failure
        return transition(state, event)
    }
}
