// Stand-in for FeedbackTree (com.feedbacktree.flow), which is not served here: written from the
// project's callers. Small helpers: a value that may be absent, and a map that drops nulls.
package com.feedbacktree.flow.utils

import io.reactivex.Observable

sealed class Optional<out T> {
    data class Some<out T>(val data: T) : Optional<T>()

    class None<out T> : Optional<T>() {
        override fun equals(other: Any?): Boolean = other is None<*>
        override fun hashCode(): Int = 0
    }
}

fun <T, R : Any> Observable<T>.mapNotNull(transform: (T) -> R?): Observable<R> =
    concatMap { value -> transform(value)?.let { Observable.just(it) } ?: Observable.empty() }
