package com.bridabex.users.userManagementFlows

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.bridabex.feedbackTreeUtils.widgets.FTEditText
import com.bridabex.users.R
import com.bridabex.users.addUser
import com.bridabex.users.click
import com.bridabex.users.idle
import com.bridabex.users.shownDialog
import com.bridabex.users.storeContext
import com.bridabex.users.tapRow
import com.bridabex.users.useCases.UserUseCase
import com.bridabex.users.userManagementFlows.changePin.ChangePinFlow
import com.bridabex.users.usersDialogRegistry
import com.bridabex.users.usersTestSetup
import com.bridabex.users.usersTestViewRegistry
import com.feedbacktree.flow.core.startModalsFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChangePinFlowTest {
    @Before fun setUp() = usersTestSetup()

    private fun save(currentPin: String, newPin: String) {
        shownDialog().findViewById<FTEditText>(R.id.currentPinInput).text = currentPin
        shownDialog().findViewById<FTEditText>(R.id.newPinInput).text = newPin
        click(R.id.saveButton)
    }

    @Test fun aWrongCurrentPinWarnsAndReturnsToEntry() {
        val ann = addUser("c1", "Ann", pin = "1234")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val output = activity.startModalsFlow("c1", storeContext("c1").ChangePinFlow(enforcePins = true),
            usersTestViewRegistry, usersDialogRegistry).test()

        tapRow(R.id.recycler, 0)
        save("9999", "4321")
        val warning = shownDialog() as AlertDialog
        assertEquals("The current PIN is not correct.", shadowOf(warning).message)
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        save("1234", "4321")
        output.assertValue(Unit)
        assertTrue(runBlocking { UserUseCase.verifyUserPin(ann.id, "4321") })
    }
}
