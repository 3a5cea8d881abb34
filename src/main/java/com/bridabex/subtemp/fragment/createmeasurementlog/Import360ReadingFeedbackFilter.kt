/*
 * Returns the state when it is Loading360Data, and null for any other state.
 */
package com.bridabex.subtemp.fragment.createmeasurementlog

object Import360ReadingFeedbackFilter : Function1<State, State.Loading360Data?> {
    override operator fun invoke(state: State): State.Loading360Data? {
        return when(state) {
            is State.Loading360Data -> state
            else -> null
        }
    }
}
