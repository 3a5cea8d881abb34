/*
 * Turns a state query into a feedback that shows a popup window at the bottom of the Activity,
 * with one button per action that emits that action's Event when tapped. Two builders wrap
 * presentBottomSheetAlert, one through reactNullable and one through react. The presenter builds
 * the window when the Observable is subscribed and closes it when the subscription is disposed.
 */
package com.bridabex.subtemp.rxfeedback

import android.app.Activity
import android.view.Gravity
import com.feedbacktree.flow.core.ObservableSchedulerContext
import com.feedbacktree.flow.core.react
import com.bridabex.subtemp.R
import com.bridabex.subtemp.utilities.IPhoneStylePopupWindow
import io.reactivex.Observable

fun <State, Event> Activity.bottomSheetFeedback(
    query: (State) -> BottomSheetAlert<Event>?
): (ObservableSchedulerContext<State>) -> Observable<Event> {
    // The middle (comparison) argument of reactNullable keeps its default.
    return reactNullable({ state: State -> query(state) }) { alert ->
        presentBottomSheetAlert(alert)
    }
}

fun <State, Event> Activity.feedbackTreeBottomSheetFeedback(
    query: (State) -> BottomSheetAlert<Event>?
): (ObservableSchedulerContext<State>) -> Observable<Event> {
    return react(query, this::presentBottomSheetAlert)
}

fun <Event> Activity.presentBottomSheetAlert(alert: BottomSheetAlert<Event>): Observable<Event> {
    return Observable.create { emitter ->
        val window = IPhoneStylePopupWindow(this, true, true)
        window.setTitle(alert.title)

        // Null actions are dropped before indexing, so button positions count only the non-null
        // actions; for example, [A, null, B] gives A index 0 and B index 1.
        for ((i, action) in alert.alertActions.filterNotNull().withIndex()) {
            window.addButton(
                action.title,
                i
            ) { _ ->
                emitter.onNext(action.event)
            }
        }

        // A cancel button is added only when a cancel event is set.
        if (alert.cancelButtonEvent != null) {
            window.addCancelButton(
                getString(R.string.cancel)
            ) { _ ->
                emitter.onNext(alert.cancelButtonEvent)
            }
        }

        // Tapping a button only emits and never completes the stream, so this window is closed
        // here only by disposing the subscription.
        emitter.setCancellable {
            window.dismiss()
        }

        window.showAtLocation(this.window.decorView, Gravity.BOTTOM, 0, 0)
    }
}
