// Stand-in for FeedbackTree (com.feedbacktree.flow), which is not served here: written from the
// project's callers. Runs a flow and its children: events are stepped on the main thread, and every
// change of state anywhere in the tree renders the root again.
package com.feedbacktree.flow.core

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

internal class FlowNode<I, S, E, O, Screen>(
    private val flow: Flow<I, S, E, O, Screen>,
    input: I,
    private val onChange: () -> Unit,
    private val onOutput: (O) -> Unit
) {
    private val states = BehaviorSubject.createDefault<Any>(flow.initialState(input) as Any)
    private val events = PublishSubject.create<Any>()
    private val disposables = CompositeDisposable()
    // A child is the same while it is rendered from the same place (its renderer's class), even
    // when its Flow object is made again on each render.
    private val children = LinkedHashMap<Class<*>, FlowNode<*, *, *, *, *>>()
    private val rendered = HashSet<Class<*>>()
    private val context = RenderingContext(this)
    var ended = false
        private set

    @Suppress("UNCHECKED_CAST")
    private val state: S get() = states.value as S

    @Suppress("UNCHECKED_CAST")
    fun start() {
        val scheduler = AndroidSchedulers.mainThread()
        val schedulerContext = ObservableSchedulerContext(states.map { it as S }, scheduler)
        disposables.add(
            Observable.merge(flow.feedbacks.map { it(schedulerContext).map { e -> e as Any } })
                .mergeWith(events)
                .observeOn(scheduler)
                .subscribe { step(it as E) }
        )
    }

    fun send(event: E) = events.onNext(event as Any)

    @Suppress("UNCHECKED_CAST")
    fun sendAny(event: Any?) = send(event as E)

    private fun step(event: E) {
        if (ended) return
        when (val step = flow.stepper(state, event)) {
            is Step.State -> {
                states.onNext(step.state as Any)
                onChange()
            }
            is Step.Output -> complete(step.output)
        }
    }

    fun complete(output: O) {
        if (ended) return
        dispose()
        onOutput(output)
    }

    fun render(): Screen {
        rendered.clear()
        val screen = flow.renderer(state, context)
        children.keys.filter { it !in rendered }.forEach { children.remove(it)?.dispose() }
        return screen
    }

    @Suppress("UNCHECKED_CAST")
    fun <CI, CO, CScreen> renderChild(input: CI, child: Flow<CI, *, *, CO, CScreen>, onOutput: (CO) -> Unit): CScreen {
        val key = child.renderer.javaClass
        rendered.add(key)
        val node = children.getOrPut(key) {
            FlowNode(child as Flow<CI, Any?, Any?, CO, CScreen>, input, onChange) { output ->
                children.remove(key)
                onOutput(output)
            }.also { it.start() }
        }
        return node.render() as CScreen
    }

    fun dispose() {
        ended = true
        disposables.dispose()
        children.values.forEach { it.dispose() }
        children.clear()
    }
}

/** What a running flow reports: a new screen, or its output as it ends. */
internal sealed class FlowUpdate {
    class Rendered(val screen: Any?, val sink: (Any?) -> Unit) : FlowUpdate()
    class Completed(val output: Any?) : FlowUpdate()
}

/** Runs [flow] from [input] while subscribed; the first screen is emitted at once. */
@Suppress("UNCHECKED_CAST")
internal fun runFlow(flow: Flow<*, *, *, *, *>, input: Any?): Observable<FlowUpdate> = Observable.create { emitter ->
    lateinit var root: FlowNode<Any?, Any?, Any?, Any?, Any?>
    root = FlowNode(flow as Flow<Any?, Any?, Any?, Any?, Any?>, input, {
        if (!root.ended) emitter.onNext(FlowUpdate.Rendered(root.render(), root::sendAny))
    }) { output ->
        emitter.onNext(FlowUpdate.Completed(output))
        emitter.onComplete()
    }
    emitter.setCancellable { root.dispose() }
    root.start()
    emitter.onNext(FlowUpdate.Rendered(root.render(), root::sendAny))
}
