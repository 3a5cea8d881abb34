package com.bridabex.users.useCases

import com.squareup.sqldelight.Query
import session.UserSession

/**
 * Short ways to the users use cases.
 */
object UseCases {
    /** The current user session, as a live query. */
    val userSession: Query<UserSession> get() = UserSessionUseCase.getUserSession()
}
