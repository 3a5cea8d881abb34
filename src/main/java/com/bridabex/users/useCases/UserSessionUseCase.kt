/*
 * Saves the current login as a user session record under a fixed id after deleting all stored
 * sessions, while the other calls read or clear those sessions.
 */
package com.bridabex.users.useCases

import com.bridabex.users.db.usersDatabase
import kotlin.time.Duration
import userContext.UserNames
import com.squareup.sqldelight.Query
import kotlinx.datetime.Clock
import models.User
import session.UserSession

object UserSessionUseCase {
    fun createUserSession(user: User, userSessionDuration: Duration): UserSession {
        usersDatabase.userSessionQueries.removeAllSessions()
        // Expiry is the login time plus the duration, so a 30-minute duration expires 30 minutes
        // after login.
        val usersession =  UserSession(
            id = "LastUserSession",
            loginDate = Clock.System.now(),
            expiryDate = Clock.System.now().plus(userSessionDuration),
            userName = UserNames.getFullName(user),
            userId =  user.id)
        usersDatabase.userSessionQueries.insertSession(usersession)
        return(usersession)
    }

    fun getUserSession(): Query<UserSession> {
        return usersDatabase.userSessionQueries.selectSession()
    }

    fun removeAllUserSessions() {
        usersDatabase.userSessionQueries.removeAllSessions()
    }


}
