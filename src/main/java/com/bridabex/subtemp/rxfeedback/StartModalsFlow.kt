/*
 * Adds FragmentActivity shortcuts that start feedback-tree flows and always pass the app's view
 * and dialog registries. Callers supply only the input, the flow and, where needed, an adapter
 * from screen to modal.
 */
package com.bridabex.subtemp.rxfeedback

import androidx.fragment.app.FragmentActivity
import com.feedbacktree.flow.core.Flow
import com.feedbacktree.flow.core.startModalsFlow
import com.feedbacktree.flow.ui.core.modals.Modal
import com.bridabex.feedbackTreeUtils.startFlowWithModalAdapter
import com.bridabex.feedbackTreeUtils.startNullableModalsFlow
import io.reactivex.Observable

fun <InputT : Any, StateT : Any, OutputT : Any, ScreenT : Any> FragmentActivity.startFlowWithModalAdapter(
    input: InputT,
    flow: Flow<InputT, StateT, *, OutputT, ScreenT>,
    adapter: ((ScreenT) -> Modal)
): Observable<OutputT> {
    // This five-argument call resolves to the imported library function, not to this extension.
    return startFlowWithModalAdapter(
        input,
        flow,
        adapter,
        appViewRegistry,
        coreDialogRegistry
    )
}

fun <InputT : Any, StateT : Any, OutputT : Any> FragmentActivity.startModalsFlow(
    input: InputT,
    flow: Flow<InputT, StateT, *, OutputT, Modal>
): Observable<OutputT> {
    return startModalsFlow(input, flow, appViewRegistry, coreDialogRegistry)
}

fun <InputT : Any, StateT : Any, OutputT : Any> FragmentActivity.startNullableModalsFlow(
    input: InputT,
    flow: Flow<InputT, StateT, *, OutputT, Modal>
): Observable<OutputT> {
    // Same passthrough; the nullable behavior comes entirely from the imported function.
    return startNullableModalsFlow(input, flow, appViewRegistry, coreDialogRegistry)
}
