package models

import com.bridabex.delightUtils.EntityId

/**
 * A row of the users table. pin is "" when the user has none; type 1 is a user of the store, 2 a
 * portal user; roleType is a RoleType value and roleId the user's store role, if any.
 */
data class User(
    val id: EntityId,
    val firstName: String,
    val lastName: String,
    val employeeId: String,
    val pin: String,
    val roleId: EntityId?,
    val roleType: Int,
    val type: Int
) {
    val storeNumber: String get() = id.storeNumber
}
