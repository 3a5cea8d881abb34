/*
 * Checks the Observable helpers mapNotNull and mapDistinct and rxCompletableResult, which runs a
 * block returning an ApiResult on a coroutine scope and exposes it as a Completable.
 */
package com.bridabex.subtemp.rxfeedback

import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.ApiResult

@RunWith(RobolectricTestRunner::class)
class RxExtensionsTest {
    @Test
    fun nullsAndNonesAreDroppedAndRepeatsCollapsed() {
        Observable.just(1, 2, 3, 4).mapNotNull { if (it % 2 == 0) "even $it" else null }.test().assertValues("even 2", "even 4")
        // The mapped values are 10, 10, 20, 10; only consecutive repeats are dropped, so the last
        // 10 still passes.
        Observable.just(1, 1, 2, 1).mapDistinct { it * 10 }.test().assertValues(10, 20, 10)
    }

    @Test
    fun completableResultFailsOnAFailedCall() {
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.rxCompletableResult { ApiResult.Success(Unit) }.test().assertComplete()
        // A failed result must end the Completable with an error instead of completing.
        scope.rxCompletableResult { ApiResult.Failure("refused") }.test().assertError(Throwable::class.java)
    }
}
