// Stand-in for FeedbackTree (com.feedbacktree.flow), which is not served here: written from the
// project's callers. Builds the view binding of a screen from an androidx view binding (or a layout
// id): the build block sets the view up once (and may add feedbacks on the screens shown), and its
// bind block turns the screens into subscriptions and events.
package com.feedbacktree.flow.ui.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.feedbacktree.flow.core.ObservableSchedulerContext
import com.feedbacktree.flow.ui.views.core.BoundView
import com.feedbacktree.flow.ui.views.core.ViewBinding
import com.feedbacktree.flow.ui.views.core.ViewRegistry
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlin.reflect.KClass

/** The event type of a screen that sends none. */
sealed class NoEvent

class LayoutBinderBuilder<ScreenT, EventT> {
    @set:JvmName("updateSubscriptions")
    var subscriptions: List<Disposable> = emptyList()
    @set:JvmName("updateEvents")
    var events: List<Observable<EventT>> = emptyList()
    internal var binder: (LayoutBinderBuilder<ScreenT, EventT>.(Observable<ScreenT>) -> Unit)? = null
    /** Feedbacks on the screens shown: their events go where the view's events go. */
    val feedbacks: MutableList<(ObservableSchedulerContext<ScreenT>) -> Observable<EventT>> = ArrayList()

    /** Runs the effects of each new non-null query value of the screens shown. */
    fun <Q : Any> react(query: (ScreenT) -> Q?, effects: (Q) -> Observable<EventT>) {
        feedbacks.add(com.feedbacktree.flow.core.react(query, effects))
    }

    fun setSubscriptions(subscriptions: List<Disposable>) { this.subscriptions = subscriptions }
    fun setEvents(events: List<Observable<EventT>>) { this.events = events }

    fun bind(binder: LayoutBinderBuilder<ScreenT, EventT>.(Observable<ScreenT>) -> Unit) {
        this.binder = binder
    }
}

class LayoutBinder<ScreenT : Any, EventT, B> @PublishedApi internal constructor(
    override val type: KClass<ScreenT>,
    private val inflate: (LayoutInflater, ViewGroup) -> Pair<View, B>,
    private val sink: ((ScreenT) -> (EventT) -> Unit)?,
    private val build: LayoutBinderBuilder<ScreenT, EventT>.(B) -> Unit
) : ViewBinding<ScreenT> {

    @Suppress("UNCHECKED_CAST")
    override fun bind(screens: Observable<ScreenT>, parent: ViewGroup, registry: ViewRegistry, sink: (Any?) -> Unit): BoundView {
        val (view, binding) = inflate(LayoutInflater.from(parent.context), parent)
        val builder = LayoutBinderBuilder<ScreenT, EventT>()
        builder.build(binding)
        builder.binder?.invoke(builder, screens)
        var latest: ScreenT? = null
        val disposables = CompositeDisposable(builder.subscriptions)
        disposables.add(screens.subscribe { latest = it })
        val context = ObservableSchedulerContext(screens, AndroidSchedulers.mainThread())
        disposables.add(Observable.merge(builder.events + builder.feedbacks.map { it(context) }).subscribe { event ->
            val screenSink = this.sink
            val screen = latest
            if (screenSink != null && screen != null) screenSink(screen)(event) else sink(event)
        })
        return BoundView(view, disposables)
    }

    companion object {
        inline fun <reified ScreenT : Any, EventT, B : androidx.viewbinding.ViewBinding> create(
            noinline inflate: (LayoutInflater, ViewGroup?, Boolean) -> B,
            noinline sink: (ScreenT) -> (EventT) -> Unit,
            noinline build: LayoutBinderBuilder<ScreenT, EventT>.(B) -> Unit
        ): ViewBinding<ScreenT> = LayoutBinder(ScreenT::class, { i, p -> inflate(i, p, false).let { it.root to it } }, sink, build)

        /** The events go to the sink of the flow that shows the screen. */
        inline fun <reified ScreenT : Any, EventT, B : androidx.viewbinding.ViewBinding> create(
            noinline inflate: (LayoutInflater, ViewGroup?, Boolean) -> B,
            noinline build: LayoutBinderBuilder<ScreenT, EventT>.(B) -> Unit
        ): ViewBinding<ScreenT> = LayoutBinder(ScreenT::class, { i, p -> inflate(i, p, false).let { it.root to it } }, null, build)

        inline fun <reified ScreenT : Any, EventT> create(
            layoutId: Int,
            noinline build: LayoutBinderBuilder<ScreenT, EventT>.(View) -> Unit
        ): ViewBinding<ScreenT> = LayoutBinder(ScreenT::class, { i, p -> i.inflate(layoutId, p, false).let { it to it } }, null, build)
    }
}
