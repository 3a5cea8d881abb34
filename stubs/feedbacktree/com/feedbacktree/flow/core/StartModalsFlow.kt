// Stand-in for FeedbackTree (com.feedbacktree.flow), which is not served here: written from the
// project's callers. Runs a flow whose screens are modals, shown over an activity.
package com.feedbacktree.flow.core

import androidx.fragment.app.FragmentActivity
import com.feedbacktree.flow.ui.core.modals.Modal
import com.feedbacktree.flow.ui.views.core.ViewRegistry
import com.feedbacktree.flow.ui.views.modals.DialogRegistry
import com.feedbacktree.flow.ui.views.modals.ModalPresenter
import io.reactivex.Observable

/** Shows the flow's modals while subscribed, and emits its output as it ends. */
@Suppress("UNCHECKED_CAST")
fun <InputT, OutputT> FragmentActivity.startModalsFlow(
    input: InputT,
    flow: Flow<InputT, *, *, OutputT, out Modal?>,
    viewRegistry: ViewRegistry,
    dialogRegistry: DialogRegistry
): Observable<OutputT> = Observable.defer {
    var sink: (Any?) -> Unit = {}
    val presenter = ModalPresenter(this, dialogRegistry, viewRegistry) { sink(it) }
    runFlow(flow, input)
        .doOnNext {
            if (it is FlowUpdate.Rendered) {
                sink = it.sink
                presenter.show(it.screen as Modal?)
            }
        }
        .doFinally(presenter::dismiss)
        .ofType(FlowUpdate.Completed::class.java)
        .map { it.output as OutputT }
}
