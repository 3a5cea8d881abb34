/*
 * Converts a ReactCoroutines description into a FeedbackTree react feedback that emits events as
 * an RxJava Observable.
 */
package com.bridabex.feedbackTreeUtils

import com.feedbacktree.flow.core.ObservableSchedulerContext
import com.feedbacktree.flow.core.react
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxSingle

fun <StateT : Any, QueryT : Any, EventT : Any> ReactCoroutines<StateT, QueryT, EventT>.toRx(): ObservableSchedulerContext<StateT>.() -> Observable<EventT> {
  // Suspend effects run on the main dispatcher as a single-event Observable, and flow effects are
  // bridged with asObservable.
  return when (this) {
    is ReactCoroutines.SuspendEffects -> react(query) { query -> rxSingle(Dispatchers.Main) { effects(query) }.toObservable() }
    is ReactCoroutines.FlowEffects -> react(query) { query -> effects(query).asObservable() }
  }
}
