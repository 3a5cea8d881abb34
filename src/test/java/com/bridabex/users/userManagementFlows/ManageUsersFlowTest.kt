package com.bridabex.users.userManagementFlows

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.users.R
import com.bridabex.users.addUser
import com.bridabex.users.click
import com.bridabex.users.flows.manageUsers.ManageUsersInput
import com.bridabex.users.flows.manageUsers.ManageUsersState
import com.bridabex.users.idle
import com.bridabex.users.shownDialog
import com.bridabex.users.storeContext
import com.bridabex.users.useCases.UserUseCase
import com.bridabex.users.userManagementFlows.manageUsers.ManageUsersFlow
import com.bridabex.users.usersTestSetup
import com.bridabex.users.usersTestViewRegistry
import com.feedbacktree.flow.ui.views.FlowFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Shows the manage-users flow of store m1 as the app's manage-users screen does. */
class ManageUsersHost : FlowFragment<ManageUsersInput, ManageUsersState, Unit>() {
    override fun parameters() = Parameters(ManageUsersInput(false), storeContext("m1").ManageUsersFlow(), usersTestViewRegistry)
}

@RunWith(RobolectricTestRunner::class)
class ManageUsersFlowTest {
    @Before fun setUp() = usersTestSetup()

    @Test fun anAddedUserIsListedAndCanBeDeleted() {
        addUser("m1", "Ann")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ManageUsersHost()).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.usersRecyclerView)
        fun names(): List<String> {
            idle()
            list.measure(1000, 2000)
            list.layout(0, 0, 1000, 2000)
            return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.userNameText).text.toString() }
        }

        activity.findViewById<android.view.View>(R.id.btnAddUser).performClick()
        idle()
        shownDialog().findViewById<EditText>(R.id.editTextAddEditFirstName).setText("Bob")
        shownDialog().findViewById<EditText>(R.id.editTextAddEditLastName).setText("Ray")
        click(R.id.btnAddEditSave)
        assertEquals(listOf("Ann Lee", "Bob Ray"), names())

        list.getChildAt(1).findViewById<android.view.View>(R.id.userActionButton).performClick()
        idle()
        (shownDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(listOf("Ann Lee"), names())
        assertEquals(listOf("Ann"), UserUseCase.getUsers("m1").map { it.firstName })
    }
}
