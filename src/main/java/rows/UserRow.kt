package rows

import models.User

/**
 * One row of a users list. Each non-null event is what tapping that part of the row sends: the row
 * itself when selecting (selectEvent) or editing (itemEvent), its action (actionEvent, delete) or a
 * header row (headerEvent).
 */
data class UserRow(
    val user: User,
    val selectEvent: UserRowEvent?,
    val itemEvent: UserRowEvent?,
    val actionEvent: UserRowEvent?,
    val headerEvent: UserRowEvent?,
    val isCurrentUser: Boolean
) {
    sealed class UserRowEvent {
        data class UserSelected(val user: User) : UserRowEvent()
        data class UserRowItem(val user: User) : UserRowEvent()
        data class UserRowAction(val user: User) : UserRowEvent()
        data class UserRowHeader(val user: User) : UserRowEvent()
    }
}
