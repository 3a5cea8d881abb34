// Stand-in for FeedbackTree (com.feedbacktree.flow), which is not served here: written from the
// project's callers. A stepper built per state class, then per event class.
package com.feedbacktree.flow.core

import io.reactivex.Observable
import kotlin.reflect.KClass

class StepperFactory<StateT : Any, EventT : Any, OutputT> {

    data class Matcher<T : Any>(val type: KClass<out T>)

    val stateTransitions: MutableMap<Matcher<*>, SubStateSteppers<*>> = LinkedHashMap()

    inner class SubStateSteppers<SubStateT : StateT> {
        @PublishedApi
        internal val handlers = ArrayList<Pair<KClass<*>, SubStateT.(EventT) -> Step<StateT, OutputT>>>()

        @Suppress("UNCHECKED_CAST")
        inline fun <reified E : EventT> on(noinline handler: SubStateT.(E) -> Step<StateT, OutputT>) {
            handlers.add(E::class to handler as SubStateT.(EventT) -> Step<StateT, OutputT>)
        }

        @Suppress("UNCHECKED_CAST")
        internal fun step(state: StateT, event: EventT): Step<StateT, OutputT>? =
            handlers.firstOrNull { it.first.isInstance(event) }?.second?.invoke(state as SubStateT, event)
    }

    inline fun <reified SubStateT : StateT> onState(build: SubStateSteppers<SubStateT>.() -> Unit) {
        stateTransitions[Matcher(SubStateT::class)] = SubStateSteppers<SubStateT>().apply(build)
    }

    inline fun <reified SubStateT : StateT> on(build: SubStateSteppers<SubStateT>.() -> Unit) = onState(build)

    inline fun <reified SubStateT : StateT> substate(build: SubStateSteppers<SubStateT>.() -> Unit) = onState(build)

    /** The first matching state class, then its first matching event class; otherwise the state stays. */
    @Suppress("UNCHECKED_CAST")
    private fun step(state: StateT, event: EventT): Step<StateT, OutputT> =
        stateTransitions.entries.firstOrNull { it.key.type.isInstance(state) }
            ?.let { (it.value as StepperFactory<StateT, EventT, OutputT>.SubStateSteppers<StateT>).step(state, event) }
            ?: advance(state)

    companion object {
        fun <StateT : Any, EventT : Any, OutputT> create(
            build: StepperFactory<StateT, EventT, OutputT>.() -> Unit
        ): (StateT, EventT) -> Step<StateT, OutputT> {
            val factory = StepperFactory<StateT, EventT, OutputT>().apply(build)
            return { state, event -> factory.step(state, event) }
        }
    }
}

/** Runs the effects of each new non-null query value, stopping the previous ones. */
fun <S, Q : Any, E> react(
    query: (S) -> Q?,
    areEqual: (Q, Q) -> Boolean,
    effects: (Q) -> Observable<E>
): (ObservableSchedulerContext<S>) -> Observable<E> = org.notests.rxfeedback.react(
    { state: S -> query(state)?.let { org.notests.rxfeedback.Optional.Some(it) } ?: org.notests.rxfeedback.Optional.None() },
    areEqual,
    effects
)

fun <S, Q : Any, E> react(query: (S) -> Q?, effects: (Q) -> Observable<E>): (ObservableSchedulerContext<S>) -> Observable<E> =
    react(query, { a, b -> a == b }, effects)

