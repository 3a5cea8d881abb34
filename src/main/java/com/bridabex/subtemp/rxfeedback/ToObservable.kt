/*
 * Turns callback-style functions that take zero to six leading arguments into factories of RxJava
 * Observables, and adds a minimum-delay helper. Each toObservable returns a function that builds a
 * cold Observable, and the wrapped function runs only on subscription, once per subscriber.
 */
package com.bridabex.subtemp.rxfeedback

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit

/**
 * zip pairs the first item with the timer's single tick, so at most one item comes out. For
 * example, an item at 50 ms is emitted at 200 ms, and an item at 500 ms is emitted at 500 ms.
 */
fun <T> Observable<T>.delayAtLeast(): Observable<T> {
    val latencyTimer = Observable.timer(200L, TimeUnit.MILLISECONDS)

    // Holds back the item until the 200 ms timer has fired.
    return zipWith(latencyTimer, BiFunction { t1: T, _ -> t1 })
}

fun <A> toObservable(function: ((A) -> Unit) -> Unit): () -> Observable<A> {
    return {
        Observable.create<A> { emitter ->
            function {
                // Completing right after the first value makes the Observable single-valued, and
                // the emitter ignores any later callback calls.
                emitter.onNext(it)
                emitter.onComplete()
            }
        }
    }
}

/**
 * The same one-shot pattern as above, except that the leading argument is captured and passed
 * through at subscription.
 */
fun <A, B> toObservable(function: (A, (B) -> Unit) -> Unit): (A) -> Observable<B> {
    return { a ->
        Observable.create<B> { emitter ->
            function(a) {
                emitter.onNext(it)
                emitter.onComplete()
            }
        }
    }
}

fun <A, B, C> toObservable(function: (A, B, (C) -> Unit) -> Unit): (A, B) -> Observable<C> {
    return { a, b ->
        Observable.create<C> { emitter ->
            function(a, b) {
                emitter.onNext(it)
                emitter.onComplete()
            }
        }
    }
}

fun <A, B, C, D> toObservable(function: (A, B, C, (D) -> Unit) -> Unit): (A, B, C) -> Observable<D> {
    return { a, b, c ->
        Observable.create<D> { emitter ->
            function(a, b, c) {
                emitter.onNext(it)
                emitter.onComplete()
            }
        }
    }
}

fun <A, B, C, D, E> toObservable(function: (A, B, C, D, (E) -> Unit) -> Unit): (A, B, C, D) -> Observable<E> {
    return { a, b, c, d ->
        Observable.create<E> { emitter ->
            function(a, b, c, d) {
                emitter.onNext(it)
                emitter.onComplete()
            }
        }
    }
}

fun <A, B, C, D, E, F> toObservable(function: (A, B, C, D, E, (F) -> Unit) -> Unit): (A, B, C, D, E) -> Observable<F> {
    return { a, b, c, d, e ->
        Observable.create<F> { emitter ->
            function(a, b, c, d, e) {
                emitter.onNext(it)
                emitter.onComplete()
            }
        }
    }
}

fun <A, B, C, D, E, F, G> toObservable(function: (A, B, C, D, E, F, (G) -> Unit ) -> Unit): (A, B, C, D, E, F) -> Observable<G> {
    return { a, b, c, d, e, f ->
        Observable.create<G> { emitter ->
            function(a, b, c, d, e, f) {
                // If the callback is never invoked, the Observable neither emits nor completes.
                emitter.onNext(it)
                emitter.onComplete()
            }
        }
    }
}
