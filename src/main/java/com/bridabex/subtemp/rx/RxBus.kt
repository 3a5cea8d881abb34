package com.bridabex.subtemp.rx

import com.bridabex.subtemp.correctiveActions.CorrectiveActionsFragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * A simple event bus built with RxJava
 */
object RxBus {
    /**
     * PublishSubject keeps no history, so a listener only receives results published after it
     * subscribes.
     */
    private val publisher = PublishSubject.create<CorrectiveActionsFragment.Result>()

    fun publish(event: CorrectiveActionsFragment.Result) {
        // Delivered synchronously to every current listener on the calling thread.
        publisher.onNext(event)
    }

    // Listen should return an Observable and not the publisher
    // Using ofType we filter only events that match that class type
    fun listen(): Observable<CorrectiveActionsFragment.Result> {
        return publisher.ofType(CorrectiveActionsFragment.Result::class.java)
    }
}
