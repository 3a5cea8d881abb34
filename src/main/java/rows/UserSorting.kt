package rows

import models.User

object UserSorting {
    /** By first name, then last name, ignoring case. */
    val usersComparator: Comparator<User> =
        compareBy<User, String>(String.CASE_INSENSITIVE_ORDER) { it.firstName }
            .thenBy(String.CASE_INSENSITIVE_ORDER) { it.lastName }
}
