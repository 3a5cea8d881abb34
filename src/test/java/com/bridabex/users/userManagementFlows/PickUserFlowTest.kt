package com.bridabex.users.userManagementFlows

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.bridabex.users.R
import com.bridabex.users.addUser
import com.bridabex.users.flows.pickUser.PickUserInput
import com.bridabex.users.flows.pickUser.PickUserOutput
import com.bridabex.users.idle
import com.bridabex.users.storeContext
import com.bridabex.users.shownDialog
import com.bridabex.users.tapRow
import com.bridabex.users.useCases.UserUseCase
import com.bridabex.users.userManagementFlows.pickUser.PickUserFlow
import com.bridabex.users.usersDialogRegistry
import com.bridabex.users.usersTestSetup
import com.bridabex.users.usersTestViewRegistry
import com.bridabex.users.click
import com.feedbacktree.flow.core.startModalsFlow
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PickUserFlowTest {
    @Before fun setUp() = usersTestSetup()

    // Keypad positions: A 1 2 3 / B 4 5 6 / C 7 8 9 / D CLR 0 DEL
    private fun enterPin(vararg keys: Int) = keys.forEach { tapRow(R.id.keypad, it) }

    @Test fun aWrongPinShowsTheAlertAndTheRightOnePicksTheUser() {
        addUser("p1", "Bob", pin = "")
        val ann = addUser("p1", "Ann", pin = "1234")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val input = PickUserInput(false, true, UserUseCase.getUsers("p1"), "Sign in", enforcePins = false)
        val output = activity.startModalsFlow(input, storeContext("p1").PickUserFlow(), usersTestViewRegistry,
            usersDialogRegistry).test()

        tapRow(R.id.recycler, 0) // Ann, sorted before Bob
        enterPin(1, 1, 1, 1)
        click(R.id.signInButton)
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Incorrect PIN", org.robolectric.Shadows.shadowOf(alert).title)
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        enterPin(1, 2, 3, 5)
        click(R.id.signInButton)
        output.assertValue(PickUserOutput.PickedUserOutput(ann))
    }

    @Test fun addingAUserFromThePickerReturnsIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val input = PickUserInput(false, true, emptyList(), "Sign in", enforcePins = false)
        val output = activity.startModalsFlow(input, storeContext("p2").PickUserFlow(), usersTestViewRegistry,
            usersDialogRegistry).test()
        idle()
        click(R.id.btnAddUser)
        shownDialog().findViewById<EditText>(R.id.editTextAddEditFirstName).setText("Cy")
        shownDialog().findViewById<EditText>(R.id.editTextAddEditLastName).setText("Ray")
        click(R.id.btnAddEditSave)
        output.assertValue(PickUserOutput.PickedUserOutput(UserUseCase.getUsers("p2").single()))
    }
}
