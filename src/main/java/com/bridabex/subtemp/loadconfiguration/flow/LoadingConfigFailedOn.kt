/*
 * Lets a handler typed for LoadingConfig and Failure sit where any state and event pair is
 * accepted.
 */
package com.bridabex.subtemp.loadconfiguration.flow

import com.feedbacktree.flow.core.Step

class LoadingConfigFailedOn(val transition: (State.LoadingConfig, Event.Failure) -> Step<State, Boolean>)
    : (State, Event) -> Step<State, Boolean> {

    override fun invoke(state: State, event: Event): Step<State, Boolean> {
        // Unchecked casts, so any other state or event throws ClassCastException.
        val state = state as State.LoadingConfig
        val event = event as Event.Failure
        return transition(state, event)
    }
}
