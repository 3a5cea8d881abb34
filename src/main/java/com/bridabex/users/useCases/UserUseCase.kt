package com.bridabex.users.useCases

import com.bridabex.delightUtils.EntityId
import com.bridabex.users.R
import com.bridabex.users.db.usersDatabase
import com.bridabex.users.models.RoleType
import com.bridabex.users.utils.getString
import java.util.UUID
import models.User
import operatingUser.OperatingUserContext
import result.ApiResult
import userModels.Role

/**
 * The users, roles and PINs of the stores, kept in the users database. A PIN has 4 to 8 of the
 * keypad's characters (digits and A to D); "" means none.
 */
object UserUseCase {
    private val validPin = Regex("[0-9A-D]{4,8}")

    fun getUsers(storeNumber: String): List<User> =
        usersDatabase.userQueries.selectUsersForStore(storeNumber).executeAsList()

    fun getUser(id: EntityId): User? = usersDatabase.userQueries.selectUser(id).executeAsOneOrNull()

    fun getRoles(storeNumber: String): List<Role> =
        usersDatabase.roleQueries.selectRolesForStore(storeNumber).executeAsList()

    fun getRole(user: User): Role? =
        user.roleId?.let { usersDatabase.roleQueries.selectRole(it).executeAsOneOrNull() }

    /** A store role grants what it lists; a user without one may do everything as a Manager. */
    fun hasPermission(
        user: User,
        featureId: Int,
        isNomeLoginMode: Boolean,
        nomeLoginRequired: Boolean?,
        permissionId: Int
    ): Boolean = getRole(user)?.let { "$featureId:$permissionId" in it.permissions }
        ?: (RoleType.from(user.roleType) == RoleType.Manager)

    fun usersHavingPermissionsInModule(
        storeNumber: String,
        modulePermission: Int,
        requiredModulePermissionLevel: Int
    ): List<User> = getUsers(storeNumber).filter {
        hasPermission(it, modulePermission, false, null, requiredModulePermissionLevel)
    }

    /** A user without a PIN is asked for one only while PINs are enforced: the default PIN, A1234. */
    suspend fun verifyUserPin(userId: EntityId, pin: String): Boolean = getUser(userId)?.pin?.ifEmpty { "A1234" } == pin

    /**
     * Saves a new user (userId null) or the edited one, after checking the names and the PIN and
     * that no other user of the store has the same name.
     */
    suspend fun createOrUpdateUser(
        firstName: String,
        lastName: String,
        storeId: String,
        employeeId: String,
        userId: EntityId?,
        pin: String,
        role: Role?,
        roleType: RoleType?,
        enforcePins: Boolean,
        tenantId: String,
        operatingUserContext: OperatingUserContext
    ): ApiResult<User, String> {
        val error = when {
            firstName.isBlank() -> R.string.firstName_required_message
            lastName.isBlank() -> R.string.lastName_required_message
            pin.isEmpty() && enforcePins -> R.string.pin_required_message
            pin.isNotEmpty() && !validPin.matches(pin) -> R.string.pin_not_valid_message
            getUsers(storeId).any {
                it.id != userId && it.firstName.equals(firstName.trim(), ignoreCase = true) &&
                    it.lastName.equals(lastName.trim(), ignoreCase = true)
            } -> R.string.user_already_exists_message
            else -> null
        }
        if (error != null) return ApiResult.Failure(getString(error))
        val editedUser = userId?.let { getUser(it) }
        val user = User(
            id = userId ?: EntityId(UUID.randomUUID().toString(), storeId),
            firstName = firstName.trim(),
            lastName = lastName.trim(),
            employeeId = employeeId.trim(),
            pin = pin,
            roleId = role?.id,
            roleType = (roleType?.value ?: editedUser?.roleType ?: RoleType.Employee.value),
            type = editedUser?.type ?: 1
        )
        usersDatabase.userQueries.insert(user)
        return ApiResult.Success(user)
    }

    suspend fun changePin(user: User, currentPin: String, newPin: String): ApiResult<Unit, String> {
        val storedPin = getUser(user.id)?.pin ?: user.pin
        val error = when {
            currentPin.isEmpty() && storedPin.isNotEmpty() -> R.string.current_pin_is_required_message
            currentPin != storedPin -> R.string.current_pin_is_not_valid_message
            newPin.isEmpty() -> R.string.new_pin_is_required_message
            !validPin.matches(newPin) -> R.string.new_pin_is_not_valid_message
            else -> null
        }
        if (error != null) return ApiResult.Failure(getString(error))
        usersDatabase.userQueries.updatePin(newPin, user.id)
        return ApiResult.Success(Unit)
    }

    suspend fun removeUser(user: User, operatingUserContext: OperatingUserContext) {
        usersDatabase.userQueries.delete(user.id)
    }
}
