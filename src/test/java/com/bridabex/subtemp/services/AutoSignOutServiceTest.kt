/*
 * Checks AutoSignOutService's idle timer with a 60 000 ms period: each start restarts the
 * countdown, and when it runs out a local broadcast with AUTO_SIGNOUT_ACTION is sent.
 * Robolectric's main looper advances its clock only through idleFor, which lets the test step time
 * exactly.
 */
package com.bridabex.subtemp.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bridabex.subtemp.utilities.UserDefaultsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AutoSignOutServiceTest {

    @Test
    fun everyScreenIsToldToSignOutOnceTheIdlePeriodPassesWithoutActivity() {
        val context = RuntimeEnvironment.getApplication()
        var signOuts = 0
        // Counts each sign-out broadcast sent through LocalBroadcastManager.
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) { signOuts++ }
        }, IntentFilter(AutoSignOutService.AUTO_SIGNOUT_ACTION))

        val service = AutoSignOutService(60_000)
        service.startIdleTimer(context)
        // Starting the timer stores a last-active time.
        assertNotNull(UserDefaultsHelper.getInstance(context).lastActiveTime())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50))
        // Restarting at 50 s moves the deadline to 110 s, so at 100 s nothing has been sent and at
        // 110 s one broadcast has.
        service.startIdleTimer(context)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50))
        assertEquals(0, signOuts)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(1, signOuts)
    }
}
