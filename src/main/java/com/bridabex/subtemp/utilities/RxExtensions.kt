package com.bridabex.subtemp.utilities

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import io.reactivex.Observable
import org.notests.rxfeedback.Feedback
import org.notests.rxfeedback.ObservableSchedulerContext
import org.notests.rxfeedback.Optional
import org.notests.rxfeedback.react
import kotlin.math.abs

/** Like react(), with the effect also given the feedback's state context. */
fun <State, Event, Query> customFeedback(
    query: (State) -> Optional<Query>,
    effect: (Query, ObservableSchedulerContext<State>) -> Observable<Event>
): Feedback<State, Event> = { context -> react(query) { q: Query -> effect(q, context) }(context) }

enum class SwipeDirection { Left, Right }

/**
 * Horizontal flings on the view, while subscribed. Touches still reach the view (it keeps
 * scrolling); a fling counts when it is more horizontal than vertical.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.horizontalSwipeEvents(): Observable<SwipeDirection> = Observable.create { emitter ->
    val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(start: MotionEvent?, end: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (start == null) return false
            val dx = end.x - start.x
            if (abs(dx) <= abs(end.y - start.y)) return false
            emitter.onNext(if (dx < 0) SwipeDirection.Left else SwipeDirection.Right)
            return true
        }
    })
    setOnTouchListener { _, event -> detector.onTouchEvent(event); false }
    emitter.setCancellable { setOnTouchListener(null) }
}
