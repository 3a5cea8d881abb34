package com.bridabex.subtemp.realm.pojos

/**
 * The condition of an action branch, named by its branchType.
 */
enum class ConditionType {
    TimeLimitExceeded;

    companion object {
        /** The condition named by branchType, or null for any other branch type. */
        @JvmStatic
        fun fromString(branchType: String?): ConditionType? = values().firstOrNull { it.name == branchType }
    }
}
