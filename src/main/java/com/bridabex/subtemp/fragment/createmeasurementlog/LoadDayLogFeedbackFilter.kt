/*
 * Returns the state when it is LoadingDayLog, and null for any other state.
 */
package com.bridabex.subtemp.fragment.createmeasurementlog

object LoadDayLogFeedbackFilter : Function1<State, State.LoadingDayLog?> {
    override operator fun invoke(state: State): State.LoadingDayLog? {
        return when(state) {
            is State.LoadingDayLog -> state
            else -> null
        }
    }
}
