/*
 * Robolectric tests drive MainActivity's home screen against the MakerServer that appWithStore
 * starts for a random store number, and check the session through UserSessionUseCase. setUp
 * removes every session first, so each test begins signed out, and tearDown closes the screens
 * before it stops the server. home() launches the activity and returns the fragment in main_frame.
 * signIn() taps keypad rows by position and then presses the sign-in button. One test signs in
 * through the user icon's picker and then switches user; the other lets a session expire and
 * follows a guarded button through the picker.
 */
package com.bridabex.subtemp.main.appFlows.userSession

import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.bridabex.nomeMp.data.NomeMpSharedSettings
import com.bridabex.subtemp.R
import com.bridabex.subtemp.fragment.newhomescreen.HomeFragment
import com.bridabex.subtemp.fragment.ReviewDayLogFragment
import com.bridabex.subtemp.main.MainActivity
import com.bridabex.users.addUser
import com.bridabex.users.appWithStore
import com.bridabex.users.click
import com.bridabex.users.idle
import com.bridabex.users.shownDialog
import com.bridabex.users.tapRow
import com.bridabex.users.useCases.UserSessionUseCase
import makerserver.MakerServer
import com.bridabex.users.startScreen
import com.bridabex.users.closeScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.UUID
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import com.bridabex.users.R as UsersR

/** The user session from the signed-in home screen: its user icon and its guarded buttons. */
@RunWith(RobolectricTestRunner::class)
class UserSessionFlowTest {
    /**
     * A getter, so each use reads the current application; it is used to reach the latest popup
     * window.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * The first 8 characters of a random UUID, used for the server, the shared settings and the
     * added users of this test instance.
     */
    private val storeNumber = UUID.randomUUID().toString().take(8)
    private lateinit var server: MakerServer
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        server = appWithStore(storeNumber, token = true)
        // Each test starts with no session, so getUserSession only sees sessions the test itself
        // creates.
        UserSessionUseCase.removeAllUserSessions()
    }

    @After
    fun tearDown() { closeScreens(); server.stop() }

    private fun home(): HomeFragment {
        // Kept in the field because review() in the second test looks up views and fragments on
        // it.
        activity = startScreen(MainActivity::class.java).get()
        idle()
        // The cast throws if main_frame holds another fragment, so reaching the return also proves
        // the home screen is shown.
        return activity.supportFragmentManager.findFragmentById(R.id.main_frame) as HomeFragment
    }

    // Keypad positions: A 1 2 3 / B 4 5 6 / C 7 8 9 / D CLR 0 DEL
    private fun signIn(vararg keys: Int) {
        // Each key is a row position in the keypad, not a digit. With the layout above, positions
        // 1, 2, 3, 5 enter 1, 2, 3, 4.
        keys.forEach { tapRow(UsersR.id.keypad, it) }
        click(UsersR.id.signInButton)
    }

    @Test
    fun theUserIconPicksAUserWithPinForTheStoresTimeoutAndSwitchesUser() {
        NomeMpSharedSettings(storeNumber).userSessionTimeout = 5.minutes
        addUser(storeNumber, "Ann", pin = "1234")
        // The user icon is the action bar's right extra image button.
        home().actionBar.rightExtraImageButton.performClick()
        idle()

        // Row 0 is the only user added, so this picks Ann.
        tapRow(UsersR.id.recycler, 0)
        // Position 1 four times enters 1111, which does not match the PIN 1234.
        signIn(1, 1, 1, 1)
        val alert = shownDialog() as AlertDialog
        assertEquals("Incorrect PIN", shadowOf(alert).title)
        // The positive button dismisses the alert and leaves the keypad ready for another try.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Positions 1, 2, 3, 5 enter 1234, the right PIN.
        signIn(1, 2, 3, 5)

        // executeAsOne fails unless exactly one session exists.
        val session = UserSessionUseCase.getUserSession().executeAsOne()
        assertEquals("Ann Lee", session.userName)
        assertEquals(5.minutes, session.expiryDate - session.loginDate)
        val popover = shadowOf(app).latestPopupWindow.contentView
        assertEquals("Ann Lee", popover.findViewById<TextView>(R.id.userFullName).text.toString())
        // The regex accepts 0:04:00 through 0:05:59, so the check holds whether or not a second
        // has passed since the 5-minute session began.
        assertTrue(popover.findViewById<TextView>(R.id.remainingTime).text.matches(Regex("0:0[45]:[0-5][0-9]")))

        // Switch user ends the session and reopens the picker, a dialog that holds the recycler.
        popover.findViewById<TextView>(R.id.switchUserBtn).performClick()
        idle()
        assertNull(UserSessionUseCase.getUserSession().executeAsOneOrNull())
        assertNotNull(shownDialog().findViewById(UsersR.id.recycler))
    }

    @Test
    fun afterTheSessionExpiresAGuardedButtonWaitsForAUserWhoCanBeAddedInThePicker() {
        // A zero duration makes the session already expired when the home screen opens.
        UserSessionUseCase.createUserSession(addUser(storeNumber, "Bob"), Duration.ZERO)
        val home = home()
        // The guarded button must not navigate while there is no valid session, so main_frame
        // still holds the same home fragment.
        fun review() {
            activity.findViewById<android.view.View>(R.id.layoutReviewTemplog).performClick()
            idle()
            assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_frame) === home)
        }
        // Cancelling the picker drops the tap.
        review()
        // The picker's Cancel view is found by its tag, because it has no id used here.
        shownDialog().window!!.decorView.findViewWithTag<android.view.View>("Cancel").performClick()
        idle()
        // No dialog is left showing, and review() has already checked that home stays in place, so
        // the tap is dropped.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })

        review()
        // The second tap reopened the picker; adding a user from it goes through the add/edit
        // form.
        click(UsersR.id.btnAddUser)
        shownDialog().findViewById<EditText>(UsersR.id.editTextAddEditFirstName).setText("Cy")
        shownDialog().findViewById<EditText>(UsersR.id.editTextAddEditLastName).setText("Ray")
        click(UsersR.id.btnAddEditSave)
        // Saving signs the new user in.
        assertEquals("Cy Ray", UserSessionUseCase.getUserSession().executeAsOne().userName)
        // After sign-in the held tap goes through, and main_frame now shows the review fragment.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_frame) is ReviewDayLogFragment)
    }
}
