// Stand-in for RxFeedback.kt (org.notests.rxfeedback), which is not served here: written from the
// project's callers. The feedback loop: a system folds the events of its feedbacks into the state.
package org.notests.rxfeedback

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.ReplaySubject

/** The state stream a feedback observes, and the scheduler the system runs on. */
class ObservableSchedulerContext<S>(val source: Observable<S>, val scheduler: Scheduler)

typealias Feedback<State, Event> = (ObservableSchedulerContext<State>) -> Observable<Event>

/** What a UI binding holds while it is bound: its subscriptions and the events it sends. */
class Bindings<E>(val subscriptions: List<Disposable>, val events: List<Observable<E>>)

object Observables

/**
 * Emits the initial state, then the state after each event that a feedback sends, reduced on
 * [scheduler]. Each feedback sees the states as they are emitted.
 */
fun <S, E> Observables.system(
    initialState: S,
    reduce: (S, E) -> S,
    scheduler: Scheduler,
    scheduledFeedback: List<Feedback<S, E>>
): Observable<S> = Observable.defer {
    val states = ReplaySubject.createWithSize<S & Any>(1)
    val context = ObservableSchedulerContext<S>(states, scheduler)
    val events = Observable.merge(scheduledFeedback.map { it(context) }).observeOn(scheduler)
    events.scan(initialState!!) { state, event -> reduce(state, event)!! }
        .doOnNext { states.onNext(it) }
        .subscribeOn(scheduler)
}

fun <S, E> Observables.system(
    initialState: S,
    reduce: (S, E) -> S,
    scheduler: Scheduler,
    vararg scheduledFeedback: Feedback<S, E>
): Observable<S> = system(initialState, reduce, scheduler, scheduledFeedback.toList())

/** Binds while subscribed: the subscriptions are disposed with the subscription. */
fun <S, E> bind(bindings: (ObservableSchedulerContext<S>) -> Bindings<E>): Feedback<S, E> = { context ->
    Observable.using(
        { bindings(context) },
        { Observable.merge(it.events) },
        { it.subscriptions.forEach(Disposable::dispose) }
    )
}

/**
 * While the query gives Some, runs the effects of its data; a new query value (by [areEqual])
 * disposes the previous effects, and None stops them.
 */
fun <S, Q, E> react(
    query: (S) -> Optional<Q>,
    areEqual: (Q, Q) -> Boolean,
    effects: (Q) -> Observable<E>
): Feedback<S, E> = { context ->
    context.source.map(query)
        .distinctUntilChanged { a, b ->
            when {
                a is Optional.Some && b is Optional.Some -> areEqual(a.data, b.data)
                else -> a is Optional.None && b is Optional.None
            }
        }
        .switchMap { q ->
            if (q is Optional.Some) effects(q.data).observeOn(context.scheduler) else Observable.empty()
        }
}

fun <S, Q, E> react(query: (S) -> Optional<Q>, effects: (Q) -> Observable<E>): Feedback<S, E> =
    react(query, { a, b -> a == b }, effects)

/** Runs the effects of each element of the queried set while it stays in the set. */
fun <S, Q, E> reactSet(query: (S) -> Set<Q>, effects: (Q) -> Observable<E>): Feedback<S, E> = { context ->
    val queries = context.source.map(query).replay(1).refCount()
    queries.scan(Pair(emptySet<Q>(), emptySet<Q>())) { (_, old), new -> Pair(old, new) }
        .flatMapIterable { (old, new) -> new - old }
        .flatMap { q ->
            effects(q).observeOn(context.scheduler)
                .takeUntil(queries.filter { !it.contains(q) })
        }
}
