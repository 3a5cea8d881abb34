/*
 * Wraps a handler typed for LoadingConfig and LoadedConfiguration in the generic state and event
 * signature.
 */
package com.bridabex.subtemp.loadconfiguration.flow

import com.feedbacktree.flow.core.Step

class LoadingConfigLoadedOn(val transition: (State.LoadingConfig, Event.LoadedConfiguration) -> Step<State, Boolean>)
    : (State, Event) -> Step<State, Boolean> {

    override fun invoke(state: State, event: Event): Step<State, Boolean> {
        // Both casts throw ClassCastException if another pair arrives here.
        val state = state as State.LoadingConfig
        val event = event as Event.LoadedConfiguration
        return transition(state, event)
    }
}
