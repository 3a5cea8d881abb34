/*
 * Tests the users screens as reached from the full app's store settings, on a MainActivity started
 * against a fresh store. Each test opens store settings from the left menu, then taps a row to
 * start a flow. Users are picked and signed in through the picker's list and keypad, and edits go
 * through the dialogs the flows show. Screens started here are destroyed, and the server stopped,
 * after each test.
 */
package com.bridabex.users.userManagementFlows

import com.bridabex.users.tapMenuRow
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.feedbackTreeUtils.widgets.FTEditText
import com.bridabex.nomeMp.data.NomeMpSharedSettings
import androidx.test.core.app.ApplicationProvider
import com.bridabex.subtemp.main.MainActivity
import com.bridabex.subtemp.utilities.UserDefaultsHelper
import com.bridabex.subtemp.widget.MySwitch
import com.bridabex.subtemp.settings.StoreSettingsFragment
import com.bridabex.users.R
import com.bridabex.users.addUser
import com.bridabex.users.appWithStore
import com.bridabex.users.click
import com.bridabex.users.idle
import com.bridabex.users.models.RoleType
import com.bridabex.users.shownDialog
import com.bridabex.users.tapRow
import com.bridabex.users.useCases.UserUseCase
import com.bridabex.users.userManagementFlows.manageUsers.ManageUserFragment
import kotlinx.coroutines.runBlocking
import makerserver.MakerServer
import com.bridabex.users.startScreen
import com.bridabex.users.closeScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID
import com.bridabex.subtemp.R as AppR

/** Store settings' "Manage users", "Change my PIN" and "Enforce PINs", from the app's left menu. */
@RunWith(RobolectricTestRunner::class)
class StoreSettingsUsersTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own store number. The same
     * number is passed to appWithStore, addUser and NomeMpSharedSettings.
     */
    private val storeNumber = UUID.randomUUID().toString().take(8)
    private lateinit var server: MakerServer
    private lateinit var activity: MainActivity

    /**
     * With no token, the app has no session, so opening a protected screen first asks a user to
     * sign in.
     */
    @Before fun setUp() { server = appWithStore(storeNumber, token = false) }

    /**
     * Screens are destroyed before the server stops, the reverse of the order setUp created them
     * in.
     */
    @After fun tearDown() { closeScreens(); server.stop() }

    /** Left menu "Settings", "Store settings", then the row [rowId] if any. */
    private fun openFromStoreSettings(rowId: Int?) {
        activity = startScreen(MainActivity::class.java).get()
        idle()
        activity.tapMenuRow(AppR.string.settings)
        activity.findViewById<View>(AppR.id.root_settings_store).performClick()
        idle()
        // With a null row the test stays on store settings, as the enforce-PINs test needs.
        rowId?.let { activity.findViewById<View>(it).performClick() }
        idle()
    }

    // Keypad positions: A 1 2 3 / B 4 5 6 / C 7 8 9 / D CLR 0 DEL
    private fun pickUser(row: Int?, vararg keys: Int) {
        // A null row keeps the user chosen earlier, as when retrying after a refused PIN.
        row?.let { tapRow(R.id.recycler, it) }
        // Each key is a tap at a keypad position, not a digit: positions 1, 2, 3, 5 type "1234",
        // and 0, 1, 2, 3, 5 type "A1234".
        keys.forEach { tapRow(R.id.keypad, it) }
        click(R.id.signInButton)
    }

    @Test fun aManagerAddsAndEditsAUserThatIsListedAndDeletesItAfterConfirming() {
        addUser(storeNumber, "Max", pin = "1234", roleType = RoleType.Manager)
        openFromStoreSettings(AppR.id.layout_manage_users)
        // Without a session, the manager signs in first.
        pickUser(0, 1, 2, 3, 5)
        assertTrue(activity.supportFragmentManager.findFragmentById(AppR.id.main_frame) is ManageUserFragment)
        val list = activity.findViewById<RecyclerView>(R.id.usersRecyclerView)
        // A RecyclerView creates its rows only once it is measured and laid out, so names() forces
        // a fixed size before reading each row's name.
        fun names(): List<String> {
            idle()
            list.measure(1000, 2000)
            list.layout(0, 0, 1000, 2000)
            return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.userNameText).text.toString() }
        }

        activity.findViewById<View>(R.id.btnAddUser).performClick()
        idle()
        shownDialog().findViewById<EditText>(R.id.editTextAddEditFirstName).setText("Bob")
        shownDialog().findViewById<EditText>(R.id.editTextAddEditLastName).setText("Ray")
        // PINs are not enforced for this store, so a user without a PIN saves.
        click(R.id.btnAddEditSave)
        // Bob is listed before Max.
        assertEquals(listOf("Bob Ray", "Max Lee"), names())

        // Tapping a row opens the same dialog, filled with that user's details.
        list.getChildAt(0).performClick()
        idle()
        assertEquals("Bob", shownDialog().findViewById<EditText>(R.id.editTextAddEditFirstName).text.toString())
        shownDialog().findViewById<EditText>(R.id.editTextAddEditLastName).setText("Roy")
        click(R.id.btnAddEditSave)
        assertEquals(listOf("Bob Roy", "Max Lee"), names())

        // The row's action button asks for confirmation before deleting.
        list.getChildAt(0).findViewById<View>(R.id.userActionButton).performClick()
        idle()
        (shownDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After confirming, the row is gone from the list and the user from the store.
        assertEquals(listOf("Max Lee"), names())
        assertEquals(listOf("Max"), UserUseCase.getUsers(storeNumber).map { it.firstName })

        // The back control inside main_frame is found by its "back" tag and returns to store
        // settings.
        activity.findViewById<View>(AppR.id.main_frame).findViewWithTag<View>("back").performClick()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(AppR.id.main_frame) is StoreSettingsFragment)
    }

    @Test fun changingMyPinWarnsOnAWrongCurrentPinAndSavesTheNewOne() {
        // Enforcement is set before the screen opens, so the change-PIN flow starts with it on.
        NomeMpSharedSettings(storeNumber).enforcePins = true
        val ann = addUser(storeNumber, "Ann", pin = "1234")
        openFromStoreSettings(AppR.id.layout_change_my_pin)
        fun save(currentPin: String, newPin: String) {
            shownDialog().findViewById<FTEditText>(R.id.currentPinInput).text = currentPin
            shownDialog().findViewById<FTEditText>(R.id.newPinInput).text = newPin
            click(R.id.saveButton)
        }

        // Ann, the only user, is row 0; picking her opens the change-PIN dialog straight away,
        // without a keypad step.
        tapRow(R.id.recycler, 0)
        save("9999", "4321")
        // A wrong current PIN shows an alert, and the dialog stays open for another try.
        val warning = shownDialog() as AlertDialog
        assertEquals("The current PIN is not correct.", shadowOf(warning).message)
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        save("1234", "4321")
        // The new PIN is saved only after the correct current PIN is given.
        assertTrue(runBlocking { UserUseCase.verifyUserPin(ann.id, "4321") })
    }

    @Test fun aManagerEnforcesPinsThenAUserWithoutOneSignsInWithTheDefaultPin() {
        // Lets the enforce-PINs switch be changed from store settings.
        UserDefaultsHelper.getInstance(ApplicationProvider.getApplicationContext()).setCanModifyStoreSettings(null, true)
        addUser(storeNumber, "Ann", pin = "")
        addUser(storeNumber, "Max", pin = "1234", roleType = RoleType.Manager)
        openFromStoreSettings(null)
        // Turning the switch on first asks a manager to sign in; enforcement is saved only after
        // that.
        activity.findViewById<MySwitch>(AppR.id.switch_enforce_pins).isChecked = true
        idle()
        // The picker lists Ann at row 0 and Max at row 1.
        pickUser(1, 1, 2, 3, 5) // Max, a manager
        assertTrue(NomeMpSharedSettings(storeNumber).enforcePins)
        (shownDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        activity.findViewById<View>(AppR.id.layout_manage_users).performClick()
        idle()
        // Ann now needs a PIN because enforcement is on.
        pickUser(0, 1, 2, 3, 5) // Ann, who has no PIN, is now asked for one: 1234 is refused, A1234 signs her in
        assertTrue(activity.supportFragmentManager.findFragmentById(AppR.id.main_frame) !is ManageUserFragment)
        (shownDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The dismissed alert leaves the PIN entry open with Ann still selected, so the retry
        // passes no row.
        idle()
        // Positions 0, 1, 2, 3, 5 type "A1234", the default PIN for a user without one.
        pickUser(null, 0, 1, 2, 3, 5)
        assertTrue(activity.supportFragmentManager.findFragmentById(AppR.id.main_frame) is ManageUserFragment)
    }
}
