/*
 * Checks that MyLifecycleHandler, registered as the application's activity callbacks, keeps
 * reporting the app in the foreground while any started activity remains and stops after the last
 * one stops.
 */
package com.bridabex.subtemp

import android.app.Activity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyLifecycleHandlerTest {

    @Test
    fun appStaysInForegroundUntilItsLastActivityStops() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(MyLifecycleHandler())
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        val second = Robolectric.buildActivity(Activity::class.java).setup()

        // Stopping one of two started activities must leave the flag set.
        first.pause().stop()
        assertTrue(MyLifecycleHandler.isApplicationInForeground)
        second.pause().stop()
        assertFalse(MyLifecycleHandler.isApplicationInForeground)
    }
}
