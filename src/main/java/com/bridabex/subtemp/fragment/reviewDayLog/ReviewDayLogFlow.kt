/*
 * Runs a two-state flow that records which manager reviewed a day log. The input's day log seeds
 * EnteringDayLogReview. In that state the renderer either shows an alert, when the store has no
 * qualifying managers, or embeds PickUserFlow to choose one. A picked user becomes an
 * EnteredDayLogReview event, and the stepper moves to SavingDayLogReview. That state shows a
 * loading modal while saveDayLogReviewFeedback writes a DayLogReview through Realm and emits
 * SavedDayLogReview, which ends the flow with DoneReviewDayLog; the other exits complete with
 * ReviewAborted.
 */
package com.bridabex.subtemp.fragment.reviewDayLog

import com.feedbacktree.flow.core.Flow
import com.feedbacktree.flow.core.ObservableSchedulerContext
import com.feedbacktree.flow.core.Step
import com.feedbacktree.flow.core.StepperFactory
import com.feedbacktree.flow.core.advance
import com.feedbacktree.flow.core.endFlowWith
import com.feedbacktree.flow.core.react
import com.feedbacktree.flow.ui.core.modals.AlertModal
import com.feedbacktree.flow.ui.core.modals.Modal
import com.bridabex.nomeMp.data.NomeMpSharedSettings
import com.bridabex.subtemp.nome.userManagementFlows.pickUser.LoggedInOperatingUserContext
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.daos.DayLogDAO
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.DayLogReview
import com.bridabex.subtemp.rxfeedback.getString
import com.bridabex.users.flows.pickUser.PickUserInput
import com.bridabex.users.flows.pickUser.PickUserOutput
import com.bridabex.users.useCases.UserUseCase
import com.bridabex.users.userManagementFlows.pickUser.PickUserFlow
import io.reactivex.Observable
import io.realm.Realm
import io.realm.RealmList
import modals.LoadingModal
import java.util.Date

val reviewDayLogFlowFlow: Flow<ReviewDayLogInput, ReviewDayLogState, ReviewDayLogEvent, ReviewDayLogOutput, Modal> = Flow(
    initialState = { reviewDayLogInput: ReviewDayLogInput -> ReviewDayLogState.EnteringDayLogReview(reviewDayLogInput.dayLog) },
    stepper = stepper(),
    feedbacks = listOf(
        saveDayLogReviewFeedback()
    ),
    renderer = { state, context ->
        when (state) {
            is ReviewDayLogState.EnteringDayLogReview -> {
                // Managers are looked up for the day log's own store with the given module
                // permission and required level, and the list is fetched again on each render of
                // this state.
                val managers = UserUseCase.usersHavingPermissionsInModule(
                    storeNumber = state.dayLog.store.number,
                    modulePermission = 1,
                    requiredModulePermissionLevel = 6
                )
                when {
                    // Any alert event, whichever button, completes the flow with ReviewAborted, so
                    // the state never advances.
                    managers.isEmpty() -> {
                        AlertModal(
                            buttons = mapOf(
                                AlertModal.Button.POSITIVE to com.bridabex.subtemp.R.string.ok.getString()
                            ),
                            title = com.bridabex.subtemp.R.string.no_managers_available.getString(),
                            text = com.bridabex.subtemp.R.string.there_are_no_managers_to_review.getString(),
                            onEvent = { _ ->
                                context.complete(ReviewDayLogOutput.ReviewAborted)
                            }
                        )
                    }
                    else -> {
                        // The picker offers only the managers found above, cannot add users, and
                        // takes its pin enforcement from the store's shared settings.
                        context.renderChild(
                            PickUserInput(
                                pinNotRequired = false,
                                addUserAllowed = false,
                                usersList = managers,
                                buttonTitle = com.bridabex.subtemp.R.string.done.getString(),
                                enforcePins = NomeMpSharedSettings(state.dayLog.store.number).enforcePins
                            ),
                            LoggedInOperatingUserContext(null).PickUserFlow(),
                            onOutput = { pickUserOutput ->
                                when (pickUserOutput) {
                                    is PickUserOutput.PickedUserOutput -> {
                                        val selectedUser = pickUserOutput.selectedUser
                                        // The display name is the first and last name joined by a
                                        // space, so first "A" and last "B" give "A B". The user's
                                        // id key travels with the name so the saving state can
                                        // store both.
                                        context.sendEvent(
                                            ReviewDayLogEvent.EnteredDayLogReview(
                                                dayLog = state.dayLog,
                                                userName = "${selectedUser.firstName} ${selectedUser.lastName}",
                                                userKey = selectedUser.id.key
                                            )
                                        )
                                    }
                                    else -> {
                                        // Any picker output other than a picked user ends the flow
                                        // as aborted, without saving.
                                        context.complete(ReviewDayLogOutput.ReviewAborted)
                                    }
                                }
                            }
                        )
                    }
                }
            }
            is ReviewDayLogState.SavingDayLogReview -> {
                // Stays up for the whole save, because the state changes only when
                // SavedDayLogReview comes back from the feedback.
                LoadingModal(com.bridabex.subtemp.R.string.saving_review.getString())
            }
        }
    }
)

/**
 * Runs for SavingDayLogReview states only. It re-reads the day log from Realm by id instead of
 * using the copy held in the state. The update call returns before the single SavedDayLogReview
 * event is built.
 */
fun saveDayLogReviewFeedback(): (ObservableSchedulerContext<ReviewDayLogState>) -> Observable<ReviewDayLogEvent> =
    react(
        query = { it as? ReviewDayLogState.SavingDayLogReview },
        effects = { savingDayLogReview ->
            val realm = RealmService.getmRealm()
            val currentDayLog = DayLogDAO(realm).find(savingDayLogReview.dayLog.id)
            val remoteDayLogReviews = currentDayLog?.dayLogReviews
            RealmService.getInstance().update {
                addReviewToDayLog(currentDayLog, savingDayLogReview, remoteDayLogReviews, it)
            }
            Observable.just(ReviewDayLogEvent.SavedDayLogReview)
        }
    )

/**
 * EnteredDayLogReview copies the day log, name and key into SavingDayLogReview; SavedDayLogReview
 * then ends the flow with DoneReviewDayLog.
 */
fun stepper(): (ReviewDayLogState, ReviewDayLogEvent) -> Step<ReviewDayLogState, ReviewDayLogOutput> =
    StepperFactory.create<ReviewDayLogState, ReviewDayLogEvent, ReviewDayLogOutput> {
        onState<ReviewDayLogState.EnteringDayLogReview> {
            on<ReviewDayLogEvent.EnteredDayLogReview> { event ->
                advance(
                    ReviewDayLogState.SavingDayLogReview(
                        dayLog = event.dayLog,
                        userName = event.userName,
                        userKey = event.userKey
                    )
                )
            }
        }
        onState<ReviewDayLogState.SavingDayLogReview> {
            on<ReviewDayLogEvent.SavedDayLogReview> {
                endFlowWith(ReviewDayLogOutput.DoneReviewDayLog)
            }
        }
    }

/**
 * Creates a new DayLogReview for the reviewer, appends it to the day log's review list, and stamps
 * the day log with the current time and isRemote set to false.
 */
private fun addReviewToDayLog(
    currentDayLog: DayLog?,
    savingDayLogReview: ReviewDayLogState.SavingDayLogReview,
    remoteDayLogReviews: RealmList<DayLogReview>?,
    realm: Realm
) {
    val dayLogReview = RealmService.getInstance().createObject(DayLogReview::class.java)
    // If the lookup found no day log, this throws NullPointerException after the review object has
    // already been created.
    dayLogReview.dayLogId = currentDayLog!!.id
    dayLogReview.userName = savingDayLogReview.userName
    dayLogReview.userKey = savingDayLogReview.userKey
    dayLogReview.lastUpdatedDate = Date()
    // If the day log has no review list, the review is created but not attached to it.
    remoteDayLogReviews?.add(dayLogReview)
    currentDayLog.updateTimestamp(Date())
    currentDayLog.isRemote = false
}
