package com.bridabex.users.useCases

import com.bridabex.users.db.usersDatabase
import kotlin.time.Duration
import userContext.UserNames
import userModel.User
import userModel.UserSession

object UserSessionUseCase {
    fun createUserSession(user: User, userSessionDuration: Duration): UserSession {
        // Clears every stored session before inserting, so at most one session row exists and the
        // new one always reuses the fixed id below.
        usersDatabase.userSessionQueries.removeAllSessions()
        val usersession =  UserSession(
            id = "LastUserSession",
            loginDate = o5.a_2.now(),
            endDate = o5.a_2.now().plus(userSessionDuration),
            loginNamesUser = UserNames.getFullName(user),
            loginIdUser =  user.id)
        usersDatabase.userSessionQueries.insertSession(usersession)
        return(usersession)
    }

    fun getUserSession(): o2.b<UserSession> {
        val userSession = usersDatabase.userSessionQueries.selectSession()
        return userSession
    }

    fun removeAllUserSessions() {
        usersDatabase.userSessionQueries.removeAllSessions()
    }


}
