/*
 * Tests the Reducer.create builder, where each state<...> block lists the events that state
 * handles, and the + operator that chains two reducers.
 */
package com.bridabex.subtemp.rxfeedback

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReducerTest {
    sealed class State {
        object Idle : State()
        data class Counting(val count: Int) : State()
    }

    sealed class Event {
        object Start : Event()
        data class Add(val amount: Int) : Event()
    }

    /**
     * Inside on<...> the matched state is the receiver, so copy and count belong to the Counting
     * state.
     */
    private val reduce = Reducer.create<State, Event> {
        state<State.Idle> {
            on<Event.Start> { State.Counting(0) }
        }
        state<State.Counting> {
            on<Event.Add> { event -> copy(count = count + event.amount) }
        }
    }

    @Test
    fun eachStateHandlesItsOwnEventsAndIgnoresTheOthers() {
        val counting = reduce(State.Idle, Event.Start)

        assertEquals(State.Counting(0), counting)
        assertEquals(State.Counting(5), reduce(counting, Event.Add(5)))
        // Idle has no handler for Add, so the same state comes back.
        assertEquals(State.Idle, reduce(State.Idle, Event.Add(5)))
    }

    @Test
    fun chainedReducersFeedTheFirstResultToTheSecond() {
        val doubled: (State, Event) -> State = { state, _ -> if (state is State.Counting) State.Counting(state.count * 2) else state }

        // The first reducer turns 0 into 5, then doubled makes 10; in the other order doubling 0
        // first would give 5.
        assertEquals(State.Counting(10), (reduce + doubled)(State.Counting(0), Event.Add(5)))
    }
}
