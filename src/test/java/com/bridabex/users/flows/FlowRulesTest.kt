/*
 * Drives the users module's flow logic without any screen. Stepper functions are called directly
 * with a state and an action or event, and the returned Step is unpacked. View models are built
 * from a state with an empty callback, so their rows, popups and hints can be read as plain data.
 * Together the tests cover picking a user and typing a PIN, list order and search, the
 * manage-users permission and portal rules, and the add/edit role popup.
 */
package com.bridabex.users.flows

import com.bridabex.delightUtils.EntityId
import com.bridabex.users.flows.addUser.AddEditUserViewModel
import com.bridabex.users.flows.addUser.AddUserEvent
import com.bridabex.users.flows.addUser.AddUserInput
import com.bridabex.users.flows.manageUsers.ManageUsersEvent
import com.bridabex.users.flows.manageUsers.ManageUsersInput
import com.bridabex.users.flows.manageUsers.ManageUsersViewModel
import com.bridabex.users.flows.pickUser.PickUserAction
import com.bridabex.users.flows.pickUser.PickUserInput
import com.bridabex.users.flows.pickUser.PickUserOutput
import com.bridabex.users.flows.pickUser.PickUserState
import com.bridabex.users.flows.pickUser.PickUserViewModel
import com.bridabex.users.models.RoleType
import com.bridabex.users.storeContext
import com.bridabex.users.usersTestSetup
import com.feedbacktree.flow.core.Step
import models.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.bridabex.users.flows.addUser.initialState as addUserState
import com.bridabex.users.flows.manageUsers.initialState as manageUsersState
import com.bridabex.users.flows.manageUsers.stepper as manageUsersStepper
import com.bridabex.users.flows.pickUser.stepper as pickUserStepper

@RunWith(RobolectricTestRunner::class)
class FlowRulesTest {
    /**
     * Sets the module's platform context before each test, since the view models and use cases
     * read it.
     */
    @Before fun setUp() = usersTestSetup()

    /**
     * The id is built from the first name and store "r1", so two calls with the same arguments
     * build matching users. An empty pin means a user without a PIN; roleType 2 shows up below as
     * the Manager role.
     */
    private fun user(first: String, pin: String = "", type: Int = 1, roleType: Int = 1) =
        User(EntityId(first, "r1"), first, "Lee", "", pin, null, roleType, type)

    /**
     * Casts to Step.State, so calling it on a step that ended in an Output throws instead of
     * returning a state.
     */
    private fun <S> Step<S, *>.state(): S = (this as Step.State<S>).state

    @Test fun pickingAsksForAPinOnlyWhenNeededAndTheKeypadEditsIt() {
        val step = pickUserStepper()
        // The same selecting state is reused for every step below, so each call starts from an
        // unchanged state.
        val selecting = PickUserState.SelectingUser(PickUserInput(false, true, emptyList(), "Sign in", false), storeContext("r1"), "")
        // Bob has no PIN, so picking him ends the flow with an output instead of moving to PIN
        // entry.
        assertEquals(PickUserOutput.PickedUserOutput(user("Bob")),
            (step(selecting, PickUserAction.PickedUser(user("Bob"))) as Step.Output).output)
        // Ann has a PIN, so the same pick yields an EnteringPin state instead.
        var pin = step(selecting, PickUserAction.PickedUser(user("Ann", pin = "12"))).state() as PickUserState.EnteringPin
        // Each key is applied to the previous result: "1" gives "1", "2" gives "12", "DEL" drops
        // the last character to "1", and "3" gives "13".
        listOf("1", "2", "DEL", "3").forEach { pin = step(pin, PickUserAction.KeypadClicked(it)).state() as PickUserState.EnteringPin }
        assertEquals("13", pin.pin)
        // CLR empties the PIN entirely, however many characters were typed.
        assertEquals("", (step(pin, PickUserAction.KeypadClicked("CLR")).state() as PickUserState.EnteringPin).pin)
        // Dismissing the PIN entry returns a state equal to the original selecting state, search
        // text included.
        assertEquals(selecting, step(pin, PickUserAction.Dismissed).state())
    }

    @Test fun theCurrentUserIsListedFirstAndSearchMatchesEitherName() {
        val ctx = storeContext("r1", currentUser = user("Zed"))
        val users = listOf(user("Bob"), user("Zed"), user("ann"))
        val vm = PickUserViewModel(PickUserState.SelectingUser(PickUserInput(false, true, users, "", false), ctx, ""), {})
        // Zed, the current user, comes first; the rest sort with "ann" ahead of "Bob", which plain
        // character order would reverse, so the order ignores case.
        assertEquals(listOf("Zed", "ann", "Bob"), vm.userRows.map { it.user.firstName })
        val search = PickUserViewModel(PickUserState.SelectingUser(PickUserInput(false, true, users, "", false), ctx, "AN"), {})
        // Search "AN" keeps only "ann": the match ignores case, and the shared last name "Lee"
        // matches neither way.
        assertEquals(listOf("ann"), search.userRows.map { it.user.firstName })
    }

    @Test fun managingUsersNeedsPermissionAndPortalUsersCannotBeEdited() {
        val employee = user("Eve")
        // Eve has the default role, which the permission check below refuses.
        val state = storeContext("r1", currentUser = employee).let { manageUsersState(it, ManageUsersInput(false)) }
        // Requesting a new user without permission only sets the alert flag in the returned state.
        val denied = manageUsersStepper(state, ManageUsersEvent.AddUserRequested).state()
        assertTrue(denied.showingPermissionAlert)
        val portal = user("Pat", type = 2)
        // Rows come from the view model, so the test feeds the stepper the same event that a
        // tapped row header would send.
        val rows = ManageUsersViewModel(state.copy(users = listOf(portal)), {}).userRows
        val tapped = manageUsersStepper(state, ManageUsersEvent.InteractedWithUserRow(rows.single().headerEvent!!)).state()
        // A user built with type 2 is treated as a portal user: tapping its header raises the
        // portal alert.
        assertTrue(tapped.showingPortalUserAlert)
        // The row offers no item event, so a portal user's row cannot open the editor.
        assertEquals(null, rows.single().itemEvent)
    }

    @Test fun portalRolesAreTheRoleTypesAndThePinHintFollowsEnforcement() {
        // A portal login with the master access code, editing Max (roleType 2), with PINs
        // enforced.
        val vm = AddEditUserViewModel(addUserState(storeContext("r1", portal = true).copy(isMasterAccessCode = true),
            AddUserInput(user("Max", roleType = 2), enforcePins = true)), {})
        // For a portal context the popup lists the role types, and Max's roleType 2 marks Manager
        // as selected.
        assertEquals(listOf("Employee" to false, "Manager" to true), vm.getRolePopupDataList().map { it.title to it.selected })
        // The hint shows "(required)" because enforcePins is true in the input.
        assertEquals("(required)", vm.getPinHint())
    }

    @Test fun aStoreWithoutRolesOffersTheRoleTypes() {
        // A context with no roles and no user being edited.
        val vm = AddEditUserViewModel(addUserState(storeContext("r1"), AddUserInput(null, false)), {})
        assertEquals(listOf("Employee", "Manager"), vm.getRolePopupDataList().map { it.title })
        // The second entry sends RoleChanged with Manager, so choosing it sets the role type
        // rather than a store role.
        assertEquals(AddUserEvent.RoleChanged(roleType = RoleType.Manager), vm.getRolePopupDataList()[1].event)
    }
}
