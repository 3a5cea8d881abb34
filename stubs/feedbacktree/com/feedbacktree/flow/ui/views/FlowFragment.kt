// Stand-in for FeedbackTree (com.feedbacktree.flow), which is not served here: written from the
// project's callers. A fragment that runs a flow while its view exists and shows the flow's
// screens through a view registry.
package com.feedbacktree.flow.ui.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.feedbacktree.flow.core.Flow
import com.feedbacktree.flow.core.FlowUpdate
import com.feedbacktree.flow.core.runFlow
import com.feedbacktree.flow.ui.views.core.ViewRegistry
import com.feedbacktree.flow.ui.views.core.dispatchBackPress
import com.feedbacktree.flow.ui.views.core.showScreens
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

abstract class FlowFragment<InputT : Any, StateT : Any, OutputT : Any> : Fragment() {

    inner class Parameters(val input: InputT, val flow: Flow<InputT, StateT, *, OutputT, *>, val viewRegistry: ViewRegistry)

    abstract fun parameters(): Parameters

    private val outputs = PublishSubject.create<OutputT>()
    private val disposables = CompositeDisposable()

    /** The flow's output, once it ends. */
    val output: Observable<OutputT> get() = outputs

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parameters = parameters()
        val updates = runFlow(parameters.flow, parameters.input).publish()
        var sink: (Any?) -> Unit = {}
        val screens = updates.ofType(FlowUpdate.Rendered::class.java).map { sink = it.sink; it.screen!! }
        disposables.add(showScreens(view as ViewGroup, screens, parameters.viewRegistry) { sink(it) })
        disposables.add(updates.ofType(FlowUpdate.Completed::class.java).subscribe { outputs.onNext(it.output as OutputT) })
        disposables.add(updates.connect())
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /** Gives a back press to the screen shown; false when it does not listen for them. */
    fun onBackPressed(): Boolean = view?.let(::dispatchBackPress) ?: false
}
