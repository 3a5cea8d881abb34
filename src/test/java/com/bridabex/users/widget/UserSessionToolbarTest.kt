/*
 * Checks that UserSessionToolbar shows the signed-in user and a timer while a session lasts, and
 * its no-session view once the session expires. The session is real and expires on the wall clock.
 * idleUntil alternates advancing the main looper with short real sleeps until the expected view
 * state appears or three seconds pass.
 */
package com.bridabex.users.widget

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bridabex.users.addUser
import com.bridabex.users.closeScreens
import com.bridabex.users.startScreen
import com.bridabex.users.useCases.UserSessionUseCase
import com.bridabex.users.usersTestSetup
import java.time.Duration
import kotlin.time.Duration.Companion.seconds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserSessionToolbarTest {
    @Before fun setUp() = usersTestSetup()
    @After fun tearDown() = closeScreens()

    @Test fun showsTheSessionUserUntilTheSessionExpires() {
        // Started through startScreen so that closeScreens destroys it after the test.
        val activity = startScreen(FragmentActivity::class.java).get()
        // Creates a session for Ann that lasts two seconds.
        UserSessionUseCase.createUserSession(addUser("t1", "Ann"), 2.seconds)
        val toolbar = UserSessionToolbar(activity)
        activity.setContentView(toolbar)
        // the session query runs on Rx's io scheduler; its rows reach the main looper shortly after
        idleUntil { toolbar.userNameTextView!!.text.isNotEmpty() }
        assertEquals(View.VISIBLE, toolbar.sessionView!!.visibility)
        assertEquals("Ann Lee", toolbar.userNameTextView!!.text)
        // The regex accepts 0 to 2 seconds in h:mm:ss form, however far the two-second timer has
        // run.
        assertTrue(toolbar.sessionTimerTextView!!.text.matches(Regex("0:00:0[012]")))

        // The session expires on the wall clock, so the test really waits; 2100 ms passes the two
        // seconds with a 100 ms margin.
        Thread.sleep(2100)
        idleUntil { toolbar.sessionView!!.visibility == View.GONE }
        assertEquals(View.VISIBLE, toolbar.noSessionView!!.visibility)
        assertEquals(View.GONE, toolbar.sessionView!!.visibility)
    }
}

/**
 * Waits up to three seconds of wall time and never fails on its own; the asserts that follow catch
 * a timeout. The do-while runs at least one pass even if done() is already true.
 */
private fun idleUntil(done: () -> Boolean) {
    val until = System.currentTimeMillis() + 3000
    do {
        // Runs main-looper tasks due within the next second of the looper's clock, such as a timer
        // tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A short real sleep lets io-thread work post its results to the main looper before the
        // next pass.
        Thread.sleep(20)
    } while (!done() && System.currentTimeMillis() < until)
}
