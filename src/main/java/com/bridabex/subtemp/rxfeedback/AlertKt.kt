/*
 * Turns an optional Alert chosen from feedback state into a shown dialog whose button or cancel
 * presses become events. alertFeedback hands the query to react, which calls presentAlertDialog
 * with each queried alert. That Observable shows the dialog on subscribe, emits one event and
 * completes, and dismisses the dialog when disposed.
 */
@file:JvmName("AlertKt")

package com.bridabex.subtemp.rxfeedback

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import io.reactivex.Observable
import org.notests.rxfeedback.ObservableSchedulerContext
import org.notests.rxfeedback.Optional
import org.notests.rxfeedback.react

fun <State, Event: Any> Activity.alertFeedback(query: (State) -> Optional<Alert<Event>>): (ObservableSchedulerContext<State>) -> Observable<Event> =
        react(query)
            {
                presentAlertDialog(it)
            }

fun <Event: Any>Activity.presentAlertDialog (alert: Alert<Event>): Observable<Event> {
    return Observable.create<Event> { emitter ->
        val alertBuilder = AlertDialog.Builder(this).setTitle(alert.title).setMessage(alert.message)

        // Each button is added only when its action is set; a press emits that action's event and
        // completes, so one dialog yields at most one event.
        alert.positiveAction?.let { positiveAction ->
            alertBuilder.setPositiveButton(positiveAction.title) { dialog, _ ->
                emitter.onNext(positiveAction.event)
                emitter.onComplete()
            }
        }

        alert.negativeAction?.let { negativeAction ->
            alertBuilder.setNegativeButton(negativeAction.title) { dialog, _ ->
                emitter.onNext(negativeAction.event)
                emitter.onComplete()
            }
        }

        alert.neutralAction?.let { neutralAction ->
            alertBuilder.setNeutralButton(neutralAction.title) { dialog, _ ->
                emitter.onNext(neutralAction.event)
                emitter.onComplete()
            }
        }

        // A back press or outside tap cancels the dialog and emits dismissEvent; without a
        // listener the dialog cannot be cancelled at all.
        if (alert.dismissEvent != null)
            alertBuilder.setOnCancelListener { dialog ->
                emitter.onNext(alert.dismissEvent)
                emitter.onComplete()
            }
        else
            alertBuilder.setCancelable(false)

        val dialog = alertBuilder.create()

        // Showing happens during subscription, so the subscription must run on the Android main
        // thread.
        dialog.show()

        // Disposing the subscription dismisses the dialog that subscription opened.
        emitter.setCancellable {
            dialog.dismiss()
        }
    }
}
