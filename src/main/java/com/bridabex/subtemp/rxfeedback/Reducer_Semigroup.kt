/*
 * Chains two reducers: the second receives the first's output with the same event.
 */
package com.bridabex.subtemp.rxfeedback

operator fun <State: Any, Event: Any> ((State, Event) -> State).plus(
    nextReducer: (State, Event) -> State,
): (State, Event) -> State {
    val previousReducer = this
    return { state, event -> nextReducer(previousReducer(state, event), event) }
}
