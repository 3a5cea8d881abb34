/*
 * Starts FeedbackTree flows that render Modals from a FragmentActivity and returns their outputs
 * as an Observable. A flow that renders any screen type is wrapped in a parent flow, which renders
 * it as a child and maps each screen through the adapter, and both paths end in startModalsFlow.
 */
package com.bridabex.feedbackTreeUtils

import androidx.fragment.app.FragmentActivity
import com.feedbacktree.flow.core.Flow
import com.feedbacktree.flow.core.RenderingContext
import com.feedbacktree.flow.core.advance
import com.feedbacktree.flow.core.startModalsFlow
import com.feedbacktree.flow.ui.core.modals.Modal
import com.feedbacktree.flow.ui.views.core.ViewRegistry
import com.feedbacktree.flow.ui.views.modals.DialogRegistry
import io.reactivex.Observable

/**
 * Starts a FeedbackTree flow whose screens are turned into modals by [adapter].
 */
fun <InputT : Any, StateT : Any, OutputT : Any, ScreenT : Any> FragmentActivity.startFlowWithModalAdapter(
  input: InputT,
  flow: Flow<InputT, StateT, *, OutputT, ScreenT>,
  adapter: (ScreenT) -> Modal,
  viewRegistry: ViewRegistry,
  dialogRegistry: DialogRegistry
): Observable<OutputT> {
  // Wrapping makes the flow render Modal, so it can take the same path as a flow that renders
  // modals directly.
  return startNullableModalsFlow(
    input,
    modalFlowAdapter(flow, adapter),
    viewRegistry,
    dialogRegistry
  )
}

/**
 * Starts a FeedbackTree flow that renders modals.
 */
fun <InputT : Any, StateT : Any, OutputT : Any> FragmentActivity.startNullableModalsFlow(
  input: InputT,
  flow: Flow<InputT, StateT, *, OutputT, Modal>,
  viewRegistry: ViewRegistry,
  dialogRegistry: DialogRegistry
): Observable<OutputT> =
  startModalsFlow(input, flow, viewRegistry, dialogRegistry)

/**
 * Transforms a Flow<InputT, *, *, OutputT, ScreenT> to a Flow<InputT, InputT, Unit, OutputT, Modal>
 * using the given adapter.
 */
private fun <InputT : Any, StateT : Any, OutputT : Any, ScreenT : Any> modalFlowAdapter(
  flow: Flow<InputT, StateT, *, OutputT, ScreenT>,
  adapter: (ScreenT) -> Modal
): Flow<InputT, InputT, Unit, OutputT, Modal> {

  // The wrapper keeps the input as its state and advances with that state unchanged on Unit
  // events; completing with the child's output makes it finish with the child's result.
  return Flow(
    { input: InputT -> input },
    { state: InputT, _: Unit -> advance(state) },
    emptyList(),
    { state: InputT, context: RenderingContext<Unit, OutputT> ->

      val screen: ScreenT =
        context.renderChild(state, flow) { output: OutputT ->
          context.complete(output)
        }

      adapter(screen)
    }
  )
}
