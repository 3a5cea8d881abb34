package com.bridabex.users.userManagementFlows

import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.bridabex.users.R
import com.bridabex.users.flows.pickUser.PickUserInput
import com.bridabex.users.flows.pickUser.PickUserOutput
import com.bridabex.users.idle
import com.bridabex.users.storeContext
import com.bridabex.users.shownDialog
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

@RunWith(RobolectricTestRunner::class)
class PickUserFlowTest {
    @Before fun setUp() = usersTestSetup()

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
