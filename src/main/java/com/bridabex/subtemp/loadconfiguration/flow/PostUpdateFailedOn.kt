/*
 * Casts the generic arguments to PostUpdateConfiguration and Failure and delegates to the typed
 * transition.
 */
package com.bridabex.subtemp.loadconfiguration.flow

import com.feedbacktree.flow.core.Step

class PostUpdateFailedOn(val transition: (State.PostUpdateConfiguration, Event.Failure) -> Step<State, Boolean>)
    : (State, Event) -> Step<State, Boolean> {

    override fun invoke(state: State, event: Event): Step<State, Boolean> {
        // These casts are unchecked, so a wrong pair throws ClassCastException here.
        val state = state as State.PostUpdateConfiguration
        val event = event as Event.Failure
        return transition(state, event)
    }
}
