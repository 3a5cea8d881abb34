package com.bridabex.subtemp.main

import com.feedbacktree.flow.core.Flow
import com.feedbacktree.flow.ui.core.modals.Modal
import com.bridabex.subtemp.main.appFlows.userSession.Output
import com.bridabex.subtemp.main.appFlows.userSession.State
import com.bridabex.subtemp.main.appFlows.userSession.UserSessionEvent
import com.bridabex.subtemp.main.appFlows.userSession.UserSessionFlow
import com.bridabex.subtemp.measure.MeasureFlowRoute
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.rxfeedback.startNullableModalsFlow
import com.bridabex.subtemp.utilities.EntityManager
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import com.bridabex.subtemp.main.appFlows.loggedInRootFLow.startLoggedInRootFlow as startRootFlow

/** A route the measure flow asks for: corrective action now opens the session's actions. */
fun MainActivity.handleMeasureFlowNavigationRequest(route: MeasureFlowRoute) {
    when (route) {
        is MeasureFlowRoute.GoToCorrectiveAction -> actionsViewRequested(route.measurementSession)
    }
}

/** Runs the user-session flow of the current store: when a session ends, the user picker shows. */
@Suppress("UNCHECKED_CAST")
fun MainActivity.showUsersPopUpWhenUserSessionEnds(): Disposable {
    val store = EntityManager.currentStore() ?: return Disposables.disposed()
    return startNullableModalsFlow(store, UserSessionFlow as Flow<Store, State, UserSessionEvent, Output, Modal>).subscribe()
}

/** The signed-in root flow (configuration syncs) for as long as the main screen lives. */
fun MainActivity.startLoggedInRootFlow(): Disposable = startRootFlow()
