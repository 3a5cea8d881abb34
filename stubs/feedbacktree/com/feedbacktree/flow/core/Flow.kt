// Stand-in for FeedbackTree (com.feedbacktree.flow), which is not served here: written from the
// project's callers. A flow: input -> initial state, a stepper that turns events into steps, the
// feedbacks that run on its states, and a renderer that turns each state into a screen.
package com.feedbacktree.flow.core

import io.reactivex.Observable

typealias ObservableSchedulerContext<S> = org.notests.rxfeedback.ObservableSchedulerContext<S>

class Flow<InputT, StateT, EventT, OutputT, ScreenT>(
    val initialState: (InputT) -> StateT,
    val stepper: (StateT, EventT) -> Step<StateT, OutputT>,
    val feedbacks: List<(ObservableSchedulerContext<StateT>) -> Observable<EventT>>,
    val renderer: (StateT, RenderingContext<EventT, OutputT>) -> ScreenT
)

/** What a stepper decides for an event: the next state, or the end of the flow with an output. */
sealed class Step<out StateT, out OutputT> {
    class State<StateT>(val state: StateT) : Step<StateT, Nothing>()
    class Output<OutputT>(val output: OutputT) : Step<Nothing, OutputT>()
}

fun <StateT, OutputT> advance(state: StateT): Step<StateT, OutputT> = Step.State(state)

fun <StateT> endFlow(): Step<StateT, Unit> = Step.Output(Unit)

fun <StateT, OutputT> endFlowWith(output: OutputT): Step<StateT, OutputT> = Step.Output(output)

/** Given to the renderer: sends events to the flow, ends it, and renders child flows. */
class RenderingContext<EventT, OutputT> internal constructor(private val node: FlowNode<*, *, EventT, OutputT, *>) {
    val sink: (EventT) -> Unit = { node.send(it) }

    fun sendEvent(event: EventT) = sink(event)

    fun complete(output: OutputT) = node.complete(output)

    /** Starts [flow] the first time it is rendered, and returns its current screen. */
    fun <ChildInputT, ChildOutputT, ChildScreenT> renderChild(
        input: ChildInputT,
        flow: Flow<ChildInputT, *, *, ChildOutputT, ChildScreenT>,
        onOutput: (ChildOutputT) -> Unit
    ): ChildScreenT = node.renderChild(input, flow, onOutput)
}
