/*
 * Collects screens in the order they are added with unary plus.
 */
package com.bridabex.users.userManagementFlows.pickUser

class ScreenStackBuilder() {
    var stack: List<Any> = listOf()
        private set

    operator fun <T : Any> T.unaryPlus() {
        stack += this
    }
}
