/*
 * Returns the state when it is UpdatingConfiguration, and null for any other state.
 */
package com.bridabex.subtemp.fragment.createmeasurementlog

object LoadConfigSyncFeedbackFilter : Function1<State, State.UpdatingConfiguration?> {
    override operator fun invoke(state: State): State.UpdatingConfiguration? {
        return when(state) {
            is State.UpdatingConfiguration -> state
            else -> null
        }
    }
}
