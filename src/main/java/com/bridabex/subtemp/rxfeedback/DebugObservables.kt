/*
 * Wraps an Observable so that each subscription, item, error and teardown is logged under the
 * given tag, while items pass through unchanged.
 */
package com.bridabex.subtemp.rxfeedback

import com.bridabex.subtemp.utilities.ZYLog
import io.reactivex.Observable

fun <T> Observable<T>.debug(
    tag: String
): Observable<T> = this
    .doOnSubscribe { ZYLog.log("$tag -> subscribed") }
    .doOnError { ZYLog.log("$tag -> onError: $it") }
    .doOnNext { ZYLog.log("$tag -> onNext: $it") }
    .doFinally { ZYLog.log("$tag -> unsubscribed") }
