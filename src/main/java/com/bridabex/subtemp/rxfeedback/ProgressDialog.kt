/*
 * Wraps a non-cancelable progress dialog in an Observable that shows it on subscription and
 * dismisses it on disposal, then plugs that into a react feedback keyed by an optional message
 * taken from state.
 */
package com.bridabex.subtemp.rxfeedback

import android.app.Activity
import android.app.ProgressDialog
import io.reactivex.Observable
import org.notests.rxfeedback.ObservableSchedulerContext
import org.notests.rxfeedback.Optional
import org.notests.rxfeedback.react

fun <Event> Activity.presentProgressDialog(
    message: String
): Observable<Event> {
    // Never emits events, so the dialog lives exactly as long as the subscription.
    return Observable.create { emitter ->
        val progressDialog = ProgressDialog(this)
        progressDialog.setMessage(message)
        progressDialog.setCancelable(false)
        progressDialog.show()

        emitter.setCancellable {
            progressDialog.dismiss()
        }
    }
}

fun <State, Event> Activity.progressDialogFeedback(
    query: (State) -> Optional<String>,
): (ObservableSchedulerContext<State>) -> Observable<Event> {
    return react(query, effects = { presentProgressDialog<Event>(it) })
}
