/*
 * Runs the store update for an UpdatingConfiguration state and turns its two callbacks into
 * events. A failure is sent as an ordinary Failure event rather than an Rx error, so the stepper
 * can handle it.
 */
package com.bridabex.subtemp.loadconfiguration.flow

import android.content.Context
import android.os.Message

import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.loadconfiguration.core.updaters.ConfigUpdater
import com.bridabex.subtemp.utilities.Log

import io.reactivex.Observable

internal object UpdateConfigFeedback :
    (State.UpdatingConfiguration) -> Observable<Event> {

  override operator fun invoke(request: State.UpdatingConfiguration): Observable<Event> {
    // The updater is built once per invoke, outside create, so every subscription to the returned
    // Observable shares it.
    val updater = ConfigUpdater(Log())
    return Observable.create { emitter ->
      val appContext: Context = SubWayApplication.getAppContext()
      updater.updateStore(
        appContext,
        request.store,
        { _: Message ->
          emitter.onNext(Event.UpdatedConfiguration)
          false
        },
        { _: Message ->
          emitter.onNext(Event.Failure("updateConfigurationFeedback"))
          false
        })
    }
  }
}
