package com.bridabex.subtemp.main.appFlows.userSession

import session.UserSession

/** The user session the app is in (none when null), and whether a user is being picked. */
data class State(
    val userSession: UserSession?,
    val isUserSessionRequired: Boolean,
    val isSwitchingUser: Boolean
)

sealed class UserSessionEvent {
    object UserSessionExpired : UserSessionEvent()
    object SwitchUserRequested : UserSessionEvent()
    data class UserSessionUpdated(val newUserSession: UserSession?) : UserSessionEvent()
    data class CompletedSwitchingUser(val newUserSession: UserSession) : UserSessionEvent()
    object AbortedSwitchingUser : UserSessionEvent()
}

/** What a request for a user ends with: the picked user's first name, or nothing. */
sealed class Output {
    data class SelectedUser(val userName: String) : Output()
    object Aborted : Output()
}

/** An event or value that may need a user session before it goes on. */
interface UserSessionRequiredType {
    val userSessionRequired: Boolean
}
