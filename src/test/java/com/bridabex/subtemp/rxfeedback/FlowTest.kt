/*
 * Tests Flow, which runs a feedback system from an initial state and accepts feedbacks attached
 * after it has started, and toObservable, which turns a callback-style function into an
 * Observable-returning one.
 */
package com.bridabex.subtemp.rxfeedback

import android.os.Looper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FlowTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun attachedFeedbacksSeeTheStateAndFeedEventsIntoTheRunningFlow() {
        // The reducer adds each event to the state; the built-in feedback emits 1 once.
        val flow = Flow<Int, Int>({ state, add -> state + add }, AndroidSchedulers.mainThread(), listOf { _ -> Observable.just(1) })
        val states = flow.run(10).test()
        val seen = mutableListOf<Int>()
        val taps = PublishSubject.create<Int>()
        // The first attached feedback only records every state it sees and emits nothing; the
        // second relays taps.
        flow.attachFeedbacks({ context -> context.source.doOnNext { seen.add(it) }.flatMap { Observable.empty<Int>() } }, { _ -> taps })
        idle()

        taps.onNext(5)
        idle()

        // 10 is the initial state, 11 is 10 plus the built-in 1, and 16 is 11 plus the tapped 5.
        states.assertValues(10, 11, 16)
        assertEquals(listOf(10, 11, 16), seen)
    }

    @Test
    fun callbackFunctionBecomesAnObservableOfItsFirstResult() {
        // The callback is called twice, with 4 and then 0; only the first value is expected,
        // followed by completion.
        val lookup = toObservable { key: String, callback: (Int) -> Unit -> callback(key.length); callback(0) }

        lookup("four").test().assertValues(4).assertComplete()
    }
}
