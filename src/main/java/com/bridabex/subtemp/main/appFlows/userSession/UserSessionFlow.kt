/*
 * Tracks which user is signed in and lets them switch users. A flow keeps the current session and
 * an isSwitchingUser flag. It takes events from three feedbacks: an expiry timer, the subject that
 * selectUser() feeds, and a live database query of sessions. When the flag is set, the render step
 * shows PickUserFlow as a child. Picking a user creates a session and publishes the result on
 * enteredUserNamePublishSubject. Any other outcome aborts the switch. showUserPopover shows the
 * signed-in user and a per-second countdown of their session, and its switch button leads back
 * into selectUser().
 */
package com.bridabex.subtemp.main.appFlows.userSession

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.feedbacktree.flow.core.Flow
import com.feedbacktree.flow.core.ObservableSchedulerContext
import com.feedbacktree.flow.core.Step
import com.feedbacktree.flow.core.advance
import com.feedbacktree.flow.core.react
import com.feedbacktree.flow.ui.core.modals.Modal
import com.feedbacktree.flow.utils.Optional
import com.squareup.sqldelight.runtime.rx.asObservable
import com.squareup.sqldelight.runtime.rx.mapToList
import com.bridabex.nomeMp.data.NomeMpSharedSettings
import com.bridabex.subtemp.R
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.databinding.UserSessionPopoverBinding
import com.bridabex.subtemp.nome.userManagementFlows.pickUser.LoggedInOperatingUserContext
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.rxfeedback.debug
import com.bridabex.subtemp.rxfeedback.getString
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.UserDefaultsHelper
import com.bridabex.subtemp.utilities.ZYLog
import com.bridabex.users.flows.pickUser.PickUserInput
import com.bridabex.users.flows.pickUser.PickUserOutput
import com.bridabex.users.userManagementFlows.pickUser.PickUserFlow
import com.bridabex.users.useCases.UserSessionUseCase
import com.bridabex.users.useCases.UserUseCase
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlin.time.Duration
import session.UserSession
import userextensions.fullName
import userextensions.getRemainingTimeString
import userextensions.remainingTime

/**
 * As a PublishSubject it replays nothing, so a selectUser() call made while the flow is not
 * subscribed is lost.
 */
private val globalPickUserRequest = PublishSubject.create<UserSessionEvent>()
/**
 * Emits once per finished picker: SelectedUser with the first name only, or Aborted. Each emission
 * is sent after the matching flow event.
 */
val enteredUserNamePublishSubject = PublishSubject.create<Output>()

/**
 * Any caller can open the picker this way, because the flow subscribes to globalPickUserRequest as
 * a feedback.
 */
fun selectUser() {
    globalPickUserRequest.onNext(UserSessionEvent.SwitchUserRequested)
}

/**
 * The session is loaded once at start. After that, userSessionLiveQueryFeedback keeps it current.
 * isUserSessionRequired starts false and the stepper never changes it.
 */
val UserSessionFlow: Flow<Store, State, UserSessionEvent, Output, Modal?> = Flow(
        { store ->
            State(userSession = UserSessionUseCase.getUserSession().executeAsOneOrNull(), isUserSessionRequired = false, isSwitchingUser = false)
        },
        ::stepper,
        listOf(
                waitingUserSessionTimerFeedback(),
                { _ -> globalPickUserRequest }, // Switch user requests sent by selectUser()
                userSessionLiveQueryFeedback(),
        ),
        { state: State, context ->
            if (state.isSwitchingUser) {
                val currentStore = EntityManager.currentStore()
                // Only users of the current store are offered in the picker.
                val storeUsers = UserUseCase.getUsers(currentStore.number)

                val input = PickUserInput(
                        pinNotRequired = false,
                        addUserAllowed = true,
                        usersList = storeUsers,
                        buttonTitle = getString(R.string.sign_in),
                        enforcePins = NomeMpSharedSettings(currentStore.number).enforcePins
                )

                // The returned child modal is the flow's render result while switching; the lambda
                // handles the picker's single output.
                context.renderChild(
                        input,
                        LoggedInOperatingUserContext().PickUserFlow(),
                ) { output ->
                    when (output) {
                        is PickUserOutput.PickedUserOutput -> {
                            val user = output.selectedUser
                            // The timeout comes from the picked user's own store settings, not
                            // from currentStore.
                            val userSessionTimeout = NomeMpSharedSettings(user.storeNumber).userSessionTimeout
                            // The session row is written before CompletedSwitchingUser is sent, so
                            // the live query may also report it as UserSessionUpdated.
                            val userSession = UserSessionUseCase.createUserSession(user, userSessionTimeout)
                            val appContext = SubWayApplication.getAppContext()
                            UserDefaultsHelper.getInstance(appContext).setLatestUsername(appContext, user.fullName)
                            context.sendEvent(UserSessionEvent.CompletedSwitchingUser(userSession))
                            enteredUserNamePublishSubject.onNext(Output.SelectedUser(user.firstName))
                        }
                        else -> {
                            // Every output other than PickedUserOutput is treated as an abort, so
                            // the previous session stays in state.
                            context.sendEvent(UserSessionEvent.AbortedSwitchingUser)
                            enteredUserNamePublishSubject.onNext(Output.Aborted)
                        }
                    }
                }
            } else {
                // Returning null shows no modal when not switching.
                null
            }
        }
)

/**
 * Every branch only advances, so the stepper itself never emits an Output. Results leave through
 * enteredUserNamePublishSubject instead.
 */
fun stepper(state: State, event: UserSessionEvent): Step<State, Output> {
    return when (event) {
        // Expiry and a manual request both open the picker.
        UserSessionEvent.UserSessionExpired,
        UserSessionEvent.SwitchUserRequested -> advance(state.copy(isSwitchingUser = true))
        is UserSessionEvent.UserSessionUpdated -> advance(state.copy(userSession = event.newUserSession))
        is UserSessionEvent.CompletedSwitchingUser -> advance(state.copy(userSession = event.newUserSession, isSwitchingUser = false))
        // Clears the flag but keeps the old userSession.
        UserSessionEvent.AbortedSwitchingUser -> advance(state.copy(isSwitchingUser = false))
    }
}

/**
 * The query is non-null only when a session is required and the picker is closed. A missing
 * session gives 0, so expiry fires at once. Example: 90 seconds left gives UserSessionExpired
 * after 90 s, which sets isSwitchingUser, so the query turns null and no new timer starts.
 */
fun waitingUserSessionTimerFeedback(): (ObservableSchedulerContext<State>) -> Observable<UserSessionEvent> {
    return react({ state: State ->
        if (state.isUserSessionRequired && !state.isSwitchingUser) state.userSession?.remainingTime?.inWholeSeconds ?: 0L else null
    }, { remainingSessionTime: Long ->
        Observable.timer(remainingSessionTime, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).map<UserSessionEvent> {
            UserSessionEvent.UserSessionExpired
        }
    })
}

/**
 * Ignores state. It emits the first stored session, or null, after each database change.
 */
fun userSessionLiveQueryFeedback(): (ObservableSchedulerContext<State>) -> Observable<UserSessionEvent> = { _ ->
    UserSessionUseCase.getUserSession().asObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .mapToList().map<UserSessionEvent> { sessions ->
                UserSessionEvent.UserSessionUpdated(sessions.firstOrNull())
            }
}

fun showUserPopover(anchorView: View) {
    requireUserSession {
        val appContext = SubWayApplication.getAppContext()
        val popupView = UserSessionPopoverBinding.inflate(appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        // Half the screen width, for example 540 px on a 1080 px screen. The last argument makes
        // the popup focusable.
        val width = Resources.getSystem().displayMetrics.widthPixels / 2
        val popupWindow = PopupWindow(popupView.root,
                width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // Removes default black background.
        popupWindow.setBackgroundDrawable(ColorDrawable())

        // On each database change, switchMap drops the previous ticker. A live session re-emits
        // every second from 0 so that the remaining-time text is recomputed, and no session gives
        // one None.
        val subscription = UserSessionUseCase.getUserSession().asObservable().mapToList()
                .doOnDispose {
                    ZYLog.log("User session subscription disposed")
                }
                .observeOn(AndroidSchedulers.mainThread())
                .debug("User sessions live query")
                .switchMap { sessions ->
                    val session = sessions.firstOrNull()
                    // A session with zero or negative remaining time counts as none.
                    if (session != null && session.remainingTime > Duration.ZERO) {
                        Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).map {
                            Optional.Some(session)
                        }
                    } else {
                        Observable.just(Optional.None<UserSession>())
                    }
                }.subscribe { sessionOptional ->
                    when (sessionOptional) {
                        is Optional.Some<UserSession> -> {
                            popupView.userFullName.text = sessionOptional.data.userName
                            popupView.remainingTime.text = sessionOptional.data.getRemainingTimeString()
                            // The listener is set again on every tick. Removing the sessions also
                            // makes the live query emit, and selectUser() then opens the picker.
                            popupView.switchUserBtn.setOnClickListener {
                                UserSessionUseCase.removeAllUserSessions()
                                popupWindow.dismiss()
                                selectUser()

                            }
                        }
                        is Optional.None<UserSession> -> {
                            // Dismissing fires the dismiss listener, which ends the subscription.
                            popupWindow.dismiss()
                        }
                    }
                }

        // Shows the popup window below the anchor view.
        popupWindow.showAsDropDown(anchorView, 0, appContext.getResources().getDimension(R.dimen.padding_xsmall).toInt(), 0)
        // However the popup closes, this disposes the ticker and the live query.
        popupWindow.setOnDismissListener {
            subscription.dispose()
        }
    }
}
