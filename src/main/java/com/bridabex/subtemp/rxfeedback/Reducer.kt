/*
 * Builds a reducer function from a DSL that groups event handlers by state class. create runs the
 * builder; each state block registers a SubStateReducers keyed by a class matcher, and each on
 * call inside it adds a handler keyed by event class. At run time the returned function takes the
 * first state group whose class matches the current state, then that group's first matching event
 * handler, and otherwise returns the state unchanged.
 */
package com.bridabex.subtemp.rxfeedback

import com.bridabex.subtemp.utilities.ZYLog

class Reducer<State: Any, Event: Any> private constructor() {

    val stateTransitions: MutableMap<
        Matcher<State, State>,
        SubStateReducers<out State, Event>
    > = mutableMapOf()

    inline fun <reified S: State> state(build: SubStateReducers<S, Event>.() -> Unit) {
        val reducers = SubStateReducers<S, Event>()
        val matcher = Matcher<State, S>(S::class.java)
        stateTransitions[matcher] = reducers
        reducers.build()
    }

    inner class SubStateReducers<S: State, Event: Any>(
        val transitions: MutableMap<Matcher<Event, Event>, (S, Event) -> State> = mutableMapOf()
    ) {
        inline fun <reified E: Event> on(
            noinline transition: S.(E) -> State,
        ) {
            val matcher = Matcher<Event, E>(E::class.java)
            transitions[matcher] = { state, event ->
                transition(state,event as E)
            }
        }

        fun transition(state: State, event: Event): State? {
            // When handlers for both a supertype and a subtype match, the first one registered
            // wins; null means no match.
            return transitions.filterKeys { it.matches(event) }.values.firstOrNull()?.invoke(state as S, event)
        }
    }

    class Matcher<T, out U: T>(private val clazz: Class<U>) {

        fun matches(state: T): Boolean {
            return clazz.isInstance(state)
        }
    }

    // MARK: - Builder

    companion object {
        fun <State: Any, Event: Any> create(build: Reducer<State, Event>.() -> Unit): (State, Event) -> State {
            val reducer = Reducer<State, Event>()
            reducer.build()

            return { state, event ->
                ZYLog.log("Event $event")
                // Scope down with reflection.
                reducer.stateTransitions.filterKeys { it.matches(state) }.values.firstOrNull()?.transition(state, event) ?: run {
                    ZYLog.log("WARNING: Transition not found")
                    state
                }
            }
        }
    }
}
