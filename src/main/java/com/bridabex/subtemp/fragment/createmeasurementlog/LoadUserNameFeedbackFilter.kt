/*
 * Returns the state when it is EnsuringUserSession, and null for any other state.
 */
package com.bridabex.subtemp.fragment.createmeasurementlog

object LoadUserNameFeedbackFilter : Function1<State, State.EnsuringUserSession?> {
    override operator fun invoke(state: State): State.EnsuringUserSession? {
        return when (state) {
            is State.EnsuringUserSession -> state
            else -> null
        }
    }

}
