/*
 * Runs the add/edit user flow as modal dialogs on a bare FragmentActivity and checks what it
 * emits. The flow is started from a store context with the module's view registry and a dialog
 * registry. `test()` captures the flow's outputs so the test can assert on them. The form is
 * filled through its EditTexts and saved twice: first without a PIN, which fails and leaves the
 * form open, then with one.
 */
package com.bridabex.users.userManagementFlows

import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.bridabex.users.R
import com.bridabex.users.flows.addUser.AddUserInput
import com.bridabex.users.flows.addUser.AddUserOutcome
import com.bridabex.users.storeContext
import com.bridabex.users.useCases.UserUseCase
import com.bridabex.users.userManagementFlows.addUser.AddEditUserFlow
import com.bridabex.users.usersTestSetup
import com.bridabex.users.usersViewRegistry
import dialogs.EnterPin
import com.feedbacktree.flow.core.startModalsFlow
import com.feedbacktree.flow.ui.views.modals.AlertDialogBinding
import com.feedbacktree.flow.ui.views.modals.DialogRegistry
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddEditUserFlowTest {
    @Before fun setUp() = usersTestSetup()

    /**
     * Runs the main looper's pending tasks so dialogs, toasts and flow steps settle before each
     * check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test fun savingANewUserStoresItAndAFailureKeepsTheForm() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The input has no user to edit and enforces PINs. `test()` records every outcome the flow
        // emits.
        val output = activity.startModalsFlow(AddUserInput(null, enforcePins = true), storeContext("a1").AddEditUserFlow(),
            usersViewRegistry, DialogRegistry(AlertDialogBinding(), EnterPin())).test()
        idle()
        // The flow's form dialog, reused below for both save attempts.
        val dialog = ShadowDialog.getLatestDialog()
        fun type(id: Int, text: String) = dialog.findViewById<EditText>(id).setText(text)
        type(R.id.editTextAddEditFirstName, "Ann")
        type(R.id.editTextAddEditLastName, "Lee")
        dialog.findViewById<android.view.View>(R.id.btnAddEditSave).performClick()
        idle()
        assertEquals("Please enter a PIN.", ShadowToast.getTextOfLatestToast())
        // The failed save emitted nothing, so the flow is still running with the same dialog.
        output.assertNoValues()

        // The names typed earlier stay in the form; only the PIN is added before saving again.
        type(R.id.editTextAddEditPin, "12A4")
        dialog.findViewById<android.view.View>(R.id.btnAddEditSave).performClick()
        idle()
        // Exactly one outcome is emitted, and it carries the stored user.
        val saved = (output.values().single() as AddUserOutcome.AddedEditedUser).user
        assertEquals(listOf(saved), UserUseCase.getUsers("a1"))
        // The PIN is stored exactly as typed, including the letter A.
        assertEquals("12A4", saved.pin)
    }
}
