/*
 * Extension helpers that reshape RxJava streams and bridge coroutine blocks into Observable,
 * Completable and Single. The Optional helpers keep only Optional.Some payloads and drop the rest.
 * reactNullable builds on getAsOptional to adapt a nullable query to react. Each coroutine bridge
 * launches its block in the receiving scope when subscribed and pushes the outcome to that
 * subscriber's emitter.
 */
package com.bridabex.subtemp.rxfeedback

import com.bridabex.subtemp.utilities.ZYLog
import com.bridabex.subtemp.utilities.getAsOptional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.notests.rxfeedback.Optional
import org.notests.rxfeedback.react
import result.ApiResult

fun <T, U> Observable<T>.mapDistinct(transform: (T) -> U): Observable<U> = map(transform).distinctUntilChanged()
/**
 * Only values passing the Some check reach map, so the cast there never sees another Optional
 * case.
 */
fun <U> Observable<Optional<U>>.collectData(): Observable<U> = filter { it is Optional.Some }.map { (it as Optional.Some<U>).data }

fun <T, U> Observable<T>.collectData(transform: (T) -> Optional<U>): Observable<U> = map { t -> transform(t) }.collectData()

/**
 * Each value goes through transform, then getAsOptional, and only results that come out as Some
 * are emitted.
 */
fun <T, U> Observable<T>.mapNotNull(transform: (T) -> U) = collectData { transform(it).getAsOptional() }

infix fun <T> Completable.andThen(element: T): Observable<T> = andThen(Observable.just(element))

fun <T, U> Observable<T>.zipWith(other: Observable<U>): Observable<Pair<T, U>> = zipWith(other) { a, b -> a to b }

// Uses the FeedbackTree flavour of react; the suspending effect is bridged into an Observable.
fun <State, Query : Any, Event> reactSuspend(
    query: (State) -> Query?,
    areEqual: (Query, Query) -> Boolean = { lhs, rhs -> lhs == rhs},
    effects: suspend (Query) -> Event
) = com.feedbacktree.flow.core.react(query, areEqual) { queryResult ->
    MainScope().rxObservable { effects(queryResult) }
}

/**
 * Wraps the nullable query result with getAsOptional so it fits react's Optional-returning query
 * parameter.
 */
fun <State, Query : Any, Event> reactNullable(
    query: (State) -> Query?,
    areEqual: (Query, Query) -> Boolean = { lhs, rhs -> lhs == rhs},
    effects: (Query) -> Observable<Event>
) = react<State, Query, Event>(
    query = { query(it).getAsOptional() },
    areEqual = areEqual,
    effects = effects
)

fun <R> CoroutineScope.rxObservable(block: suspend () -> R): Observable<R> = Observable.create {
    val job = launch {
        try {
            // One item and then completion per subscription.
            it.onNext(block())
            it.onComplete()
        } catch (e: Throwable) {
            // tryOnError skips delivery when the subscriber has already disposed, such as after
            // cancellation.
            it.tryOnError(e)
        }
    }
    // Disposing cancels the launched job, stopping block at its next suspension point.
    it.setCancellable { job.cancel() }
}

// Completes only when the block returns a success result; anything else is logged and reported as an error.
fun CoroutineScope.rxCompletableResult(block: suspend () -> ApiResult<*, *>): Completable = Completable.create {
    launch {
        val result = block()
        if (result is ApiResult.Success) it.onComplete()
        else {
            ZYLog.log(result.toString())
            it.onError(Throwable("Failed to perform operation"))
        }
    }
}

/**
 * The Completable ends only after block returns; its value is discarded.
 */
fun <R> CoroutineScope.rxCompletable(block: suspend () -> R): Completable = Completable.create {
    launch {
        block()
        it.onComplete()
    }
}

/**
 * The block's return value becomes the Single's one success value.
 */
fun <R> CoroutineScope.rxSingle(block: suspend () -> R): Single<R> = Single.create {
    launch {
        val result = block()
        it.onSuccess(result)
    }
}
