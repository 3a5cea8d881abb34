package com.bridabex.subtemp.main.appFlows.userSession

import com.bridabex.users.useCases.UseCases
import io.reactivex.Observable
import userextensions.remainingTime
import org.notests.rxfeedback.ObservableSchedulerContext
import kotlin.time.Duration

/**
 * @param condition decides for each element whether a user-session is required.
 */
fun <Element> Observable<Element>.requireUserSession(condition: (Element) -> Boolean): Observable<Element> =
    flatMap { element ->
        if (condition(element)) {
            // A missing session or a null remaining time compares as 0, so only a strictly
            // positive remaining time skips user selection.
            when {
                // If already in user-session
                (UseCases.userSession.executeAsOneOrNull()?.remainingTime?.compareTo(Duration.ZERO) ?: 0) > 0 -> Observable.just(element)

                // If not in user-session
                else -> {
                    // send signal to select user
                    selectUser()

                    // and return an observable that waits for the user to be selected
                    enteredUserNamePublishSubject.take(1).switchMap { selectUserOutput ->
                        when (selectUserOutput) {
                            is Output.SelectedUser -> Observable.just(element)
                            is Output.Aborted -> Observable.empty<Element>()
                        }
                    }
                }
            }
        } else Observable.just(element)
    }

fun <Element> Observable<Element>.alwaysRequireUserSession() = requireUserSession { true }

/**
 * Each element decides for itself through its own userSessionRequired flag.
 */
fun <Element: UserSessionRequiredType> Observable<Element>.requireUserSession() = requireUserSession { it.userSessionRequired }

/**
 * Wraps a feedback function so each event it emits is gated by that event's userSessionRequired
 * flag.
 */
fun <State, Event: UserSessionRequiredType> ((ObservableSchedulerContext<State>) -> Observable<Event>).requireUserSession() =
    { state: ObservableSchedulerContext<State> -> this(state).requireUserSession() }

/**
 * A function to do stuff that requires a user-session.
 */
@Suppress("NestedLambdaShadowedImplicitParameter")
fun requireUserSession(block: (String) -> Unit) {
    // If already in user-session
    val userSession = UseCases.userSession.executeAsOneOrNull()
    if (userSession != null && userSession.remainingTime > Duration.ZERO) block(userSession.userName)

    // If not in user-session
    else {
        selectUser()

        // Only the first selection output after this call is handled; on Aborted the block is
        // never run.
        enteredUserNamePublishSubject.take(1).subscribe {
            when (it) {
                is Output.SelectedUser -> block(it.userName)
                is Output.Aborted -> return@subscribe
            }
        }
    }
}
