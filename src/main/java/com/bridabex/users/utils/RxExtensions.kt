/*
 * Observable helpers for tagged lifecycle logging through logInfo and for mapping that drops
 * consecutive duplicates.
 */
package com.bridabex.users.utils

import io.reactivex.Observable

fun <T> Observable<T>.debug(tag: String): Observable<T> {
    return this
        .doOnSubscribe { logInfo("$tag -> subscribed") }
        .doOnError { throwable -> logInfo("$tag -> onError: $throwable") }
        .doOnNext { value -> logInfo("$tag -> onNext: $value") }
        .doFinally { logInfo("$tag -> unsubscribed") }
}

/**
 * Integer x / 2 over 1, 2, 2, 3 emits only 0, 1, because adjacent equal results after mapping are
 * dropped.
 */
fun <T, U> Observable<T>.mapDistinct(transform: (T) -> U): Observable<U> {
    return this
        .map(transform)
        .distinctUntilChanged()
}
