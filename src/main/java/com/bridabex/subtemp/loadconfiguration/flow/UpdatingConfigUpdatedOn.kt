/*
 * Fits a transition for UpdatingConfiguration and UpdatedConfiguration into the generic state and
 * event function type.
 */
package com.bridabex.subtemp.loadconfiguration.flow

import com.feedbacktree.flow.core.Step

class UpdatingConfigUpdatedOn(val transition: (State.UpdatingConfiguration, Event.UpdatedConfiguration) -> Step<State, Boolean>)
    : (State, Event) -> Step<State, Boolean> {

    override fun invoke(state: State, event: Event): Step<State, Boolean> {
        // A mismatched state or event throws ClassCastException here without reaching the
        // transition.
        val state = state as State.UpdatingConfiguration
        val event = event as Event.UpdatedConfiguration
        return transition(state, event)
    }
}
