/*
 * Exercises UserUseCase against the module's local user store: validation when saving, editing an
 * existing user, changing and checking PINs, and role-based permission checks. Each test uses its
 * own store number, so users added in one test do not show up in another's lists.
 */
package com.bridabex.users.useCases

import com.bridabex.users.addUser
import com.bridabex.users.models.RoleType
import com.bridabex.users.storeContext
import com.bridabex.users.usersTestSetup
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.ApiResult

@RunWith(RobolectricTestRunner::class)
class UserUseCaseTest {
    @Before fun setUp() = usersTestSetup()

    /**
     * Saves a new user in store "u1" with no id and no role type; PINs are enforced unless the
     * caller says otherwise.
     */
    private fun save(first: String, last: String, pin: String, enforcePins: Boolean = true) = runBlocking {
        UserUseCase.createOrUpdateUser(first, last, "u1", "", null, pin, null, null, enforcePins, "tenant", storeContext("u1"))
    }

    @Test fun savingRejectsMissingNamesPinsAndDuplicates() {
        // Ann Lee must exist for the duplicate check further down.
        addUser("u1", "Ann")
        // A first name of only whitespace counts as missing.
        assertEquals(ApiResult.Failure("Please enter a first name."), save(" ", "Lee", "1234"))
        assertEquals(ApiResult.Failure("Please enter a PIN."), save("Bob", "Lee", ""))
        // With enforcement off, a user can be saved with no PIN at all.
        val bob = (save("Bob", "Lee", "", enforcePins = false) as ApiResult.Success).obj
        // Once PINs are enforced, a user without one signs in with the default PIN.
        assertTrue(runBlocking { UserUseCase.verifyUserPin(bob.id, "A1234") })
        // An empty PIN does not sign in a user without one.
        assertFalse(runBlocking { UserUseCase.verifyUserPin(bob.id, "") })
        assertEquals(ApiResult.Failure("The PIN is not valid. A PIN has 4 to 8 characters: digits 0–9 and letters A–D."),
            save("Cy", "Lee", "12E4"))
        // The duplicate check ignores case in both first and last name: "ann LEE" collides with
        // Ann Lee.
        assertEquals(ApiResult.Failure("A user with this name already exists."), save("ann", "LEE", "5678"))
        // Only Ann and Bob were stored; none of the failed saves added a user.
        assertEquals(2, UserUseCase.getUsers("u1").size)
    }

    @Test fun editingKeepsTheUserAndChangingPinChecksTheCurrentOne() = runBlocking {
        val ann = addUser("u2", "Ann")
        // Passing Ann's id updates her record instead of adding one, so the store still holds a
        // single user.
        val edited = (UserUseCase.createOrUpdateUser("Anna", "Lee", "u2", "E7", ann.id, "1234", null, RoleType.Manager,
            true, "tenant", storeContext("u2")) as ApiResult.Success).obj
        assertEquals(listOf(edited), UserUseCase.getUsers("u2"))
        assertEquals(RoleType.Manager.value, edited.roleType)
        // The current PIN is checked before the new one, so a wrong current PIN fails even though
        // the new PIN is valid.
        assertEquals(ApiResult.Failure("The current PIN is not correct."), UserUseCase.changePin(ann, "9999", "5678"))
        assertEquals(ApiResult.Failure("Please enter a new PIN."), UserUseCase.changePin(ann, "1234", ""))
        assertEquals(ApiResult.Success(Unit), UserUseCase.changePin(ann, "1234", "5678"))
        assertTrue(UserUseCase.verifyUserPin(ann.id, "5678"))
        // After the change, only the new PIN verifies; the old one is refused.
        assertFalse(UserUseCase.verifyUserPin(ann.id, "1234"))
    }

    @Test fun permissionsFollowTheRoleAndTheSignIn() {
        val employee = addUser("u3", "Eve")
        val manager = addUser("u3", "Max", roleType = RoleType.Manager)
        // The same check with the same arguments gives opposite results for the two users, so the
        // result depends on the signed-in user's role.
        assertFalse(storeContext("u3", employee).isAllowed(2, 2))
        assertTrue(storeContext("u3", manager).isAllowed(2, 2))
        // Only the manager is returned for these arguments; the employee is left out.
        assertEquals(listOf(manager.id), UserUseCase.usersHavingPermissionsInModule("u3", 1, 6).map { it.id })
        // Without a signed-in user, only a portal login that requires signing in refuses.
        assertTrue(storeContext("u3").isAllowed(2, 4))
        assertFalse(storeContext("u3", portal = true).isAllowed(2, 4))
    }
}
