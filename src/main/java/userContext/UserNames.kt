/*
 * Joins first and last name with one space. An empty lastName leaves a trailing space.
 */
package userContext

import models.User

object UserNames {
    fun getFullName(user: User): String = "${user.firstName} ${user.lastName}"
}
