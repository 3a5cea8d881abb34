/*
 * Finds the user name for the flow. A stored user session with time remaining gives its name at
 * once. Otherwise it starts user selection and relays the selection outputs as events.
 */
package com.bridabex.subtemp.fragment.createmeasurementlog

import com.bridabex.subtemp.main.appFlows.userSession.enteredUserNamePublishSubject
import com.bridabex.subtemp.main.appFlows.userSession.selectUser
import com.bridabex.users.useCases.UserSessionUseCase
import io.reactivex.Observable
import kotlin.time.Duration
import session.UserSession
import userextensions.remainingTime

object LoadUserNameFeedbackFunction : Function1<State.EnsuringUserSession, Observable<Event>> {
    override operator fun invoke(request: State.EnsuringUserSession): Observable<Event> {
        val userSession: UserSession? = UserSessionUseCase.getUserSession().executeAsOneOrNull()

        // A session whose remaining time is exactly zero counts as expired and leads to user
        // selection.
        return if(userSession != null && userSession.remainingTime > Duration.ZERO) {
            Observable.just(Event.EnteredUserName(userSession.userName))
        } else {
            selectUser()
            enteredUserNamePublishSubject.map(LoadUserNameFeedbackMapOutput)
        }
    }
}
