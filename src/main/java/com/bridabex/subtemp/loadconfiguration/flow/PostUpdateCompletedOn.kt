/*
 * Narrows a generic state and event to PostUpdateConfiguration and
 * PostUpdateConfigurationCompleted before calling the wrapped transition.
 */
package com.bridabex.subtemp.loadconfiguration.flow

import com.feedbacktree.flow.core.Step

class PostUpdateCompletedOn(val transition: (State.PostUpdateConfiguration, Event.PostUpdateConfigurationCompleted) -> Step<State, Boolean>)
    : (State, Event) -> Step<State, Boolean> {

    override fun invoke(state: State, event: Event): Step<State, Boolean> {
        // Any other combination throws ClassCastException at these casts.
        val state = state as State.PostUpdateConfiguration
        val event = event as Event.PostUpdateConfigurationCompleted
        return transition(state, event)
    }
}
