package com.bridabex.users.models

import com.bridabex.users.R
import com.bridabex.users.utils.getString

/**
 * The role of a portal user, stored in User.roleType as value.
 */
enum class RoleType(val value: Int, private val nameId: Int) {
    Employee(1, R.string.employee),
    Manager(2, R.string.manager);

    val localizedName: String get() = getString(nameId)

    companion object {
        fun from(value: Int): RoleType = values().firstOrNull { it.value == value } ?: Employee
    }
}
