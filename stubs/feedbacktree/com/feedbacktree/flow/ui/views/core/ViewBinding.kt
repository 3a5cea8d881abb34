// Stand-in for FeedbackTree (com.feedbacktree.flow), which is not served here: written from the
// project's callers. A view binding makes the view of one kind of screen and keeps it up to date;
// a view registry finds the binding for each screen.
package com.feedbacktree.flow.ui.views.core

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.feedbacktree.flow.ui.core.BackStackScreen
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.BehaviorSubject
import java.util.WeakHashMap
import kotlin.reflect.KClass

/** A bound view, and what to dispose when it goes away. */
class BoundView(val view: View, val disposable: Disposable)

interface ViewBinding<ScreenT : Any> {
    val type: KClass<ScreenT>

    /**
     * Makes the view for [screens] in [parent]; events that the screen itself does not take go to
     * [sink], the running flow's sink.
     */
    fun bind(screens: Observable<ScreenT>, parent: ViewGroup, registry: ViewRegistry, sink: (Any?) -> Unit): BoundView
}

class ViewRegistry(vararg bindings: ViewBinding<*>) {
    internal val bindings: List<ViewBinding<*>> = bindings.toList()

    operator fun plus(other: ViewRegistry) = ViewRegistry(*(bindings + other.bindings).toTypedArray())

    operator fun plus(binding: ViewBinding<*>) = ViewRegistry(*(bindings + binding).toTypedArray())

    @Suppress("UNCHECKED_CAST")
    internal fun bindingFor(screen: Any): ViewBinding<Any> =
        (bindings.firstOrNull { it.type.isInstance(screen) } ?: BackStackBinding.takeIf { screen is BackStackScreen<*> }
            ?: error("A binding for ${screen::class.qualifiedName} must be registered")) as ViewBinding<Any>
}

/** Shows each screen of [screens] in [container], rebinding only when the kind of screen changes. */
fun showScreens(container: ViewGroup, screens: Observable<out Any>, registry: ViewRegistry, sink: (Any?) -> Unit): Disposable {
    var binding: ViewBinding<Any>? = null
    var current: BehaviorSubject<Any>? = null
    var bound: Disposable? = null
    val subscription = screens.subscribe { screen ->
        val next = registry.bindingFor(screen)
        if (next === binding) {
            current!!.onNext(screen)
        } else {
            bound?.dispose()
            container.removeAllViews()
            binding = next
            current = BehaviorSubject.createDefault(screen)
            val view = next.bind(current!!, container, registry, sink)
            container.addView(view.view)
            bound = view.disposable
        }
    }
    return Disposables.fromAction {
        subscription.dispose()
        bound?.dispose()
        container.removeAllViews()
    }
}

private object BackStackBinding : ViewBinding<BackStackScreen<*>> {
    override val type = BackStackScreen::class

    override fun bind(screens: Observable<BackStackScreen<*>>, parent: ViewGroup, registry: ViewRegistry, sink: (Any?) -> Unit): BoundView {
        val container = FrameLayout(parent.context)
        return BoundView(container, showScreens(container, screens.map { it.stack.last() }, registry, sink))
    }
}

private val backPressListeners = WeakHashMap<View, MutableList<() -> Unit>>()

/** Back presses that reach this view's screen while it shows. */
fun View.backPresses(): Observable<Unit> = Observable.create { emitter ->
    val listener = { emitter.onNext(Unit) }
    backPressListeners.getOrPut(this) { ArrayList() }.add(listener)
    emitter.setCancellable { backPressListeners[this]?.remove(listener) }
}

/** Gives a back press to the deepest listening view under [root]; false when none listens. */
fun dispatchBackPress(root: View): Boolean {
    fun depth(view: View): Int {
        var depth = 0
        var parent = view.parent
        while (parent != null) {
            if (parent === root) return depth
            depth++
            parent = parent.parent
        }
        return if (view === root) 0 else -1
    }
    val target = backPressListeners.entries
        .filter { it.value.isNotEmpty() && depth(it.key) >= 0 }
        .maxByOrNull { depth(it.key) } ?: return false
    target.value.toList().forEach { it() }
    return true
}
