/*
 * Narrows a State to PostUpdateConfiguration, returning null for every other state so callers can
 * filter on it.
 */
package com.bridabex.subtemp.loadconfiguration.flow

internal object PostUpdateStateSelector : (State) -> State.PostUpdateConfiguration? {
    override fun invoke(state: State): State.PostUpdateConfiguration? {
        return when (state) {
            is State.PostUpdateConfiguration -> state
            else -> null
        }
    }
}
