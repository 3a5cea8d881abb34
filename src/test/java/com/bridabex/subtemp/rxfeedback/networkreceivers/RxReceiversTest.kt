/*
 * Checks that RxReceivers.from turns broadcasts of one action into an Observable of intents, and
 * that disposing the subscription stops delivery.
 */
package com.bridabex.subtemp.rxfeedback.networkreceivers

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RxReceiversTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun broadcastsReachTheSubscriberUntilItIsDisposed() {
        val intents = RxReceivers.from("com.bridabex.TEST", context).map { it.getStringExtra("n") }.test()
        context.sendBroadcast(Intent("com.bridabex.TEST").putExtra("n", "1"))
        // Robolectric delivers the broadcast only when the main looper runs its queued work.
        shadowOf(Looper.getMainLooper()).idle()
        intents.dispose()
        // Sent after dispose, so "2" must not arrive; only "1" is expected.
        context.sendBroadcast(Intent("com.bridabex.TEST").putExtra("n", "2"))
        shadowOf(Looper.getMainLooper()).idle()

        intents.assertValues("1")
    }
}
