package com.bridabex.users.utils

import com.bridabex.users.R

/**
 * Localized texts of the users screens.
 */
object UserStrings {
    val _required_: String get() = getString(R.string._required_)
    val _optional_: String get() = getString(R.string._optional_)
}
