/*
 * Saves a measurement reading as an action and reports the outcome as a popup event. It builds
 * metadata with the current time, auto recognition disabled, the input's method and the latest
 * stored username. It then either creates an action for the log entry or updates the given action
 * through ActionUseCase. The result is a single-item Observable that carries MeasurementSaved, or
 * CancelMeasurement when creation fails.
 */
package com.bridabex.subtemp.measure.ble

import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.realm.pojos.Action
import com.bridabex.subtemp.services.base.Result
import com.bridabex.subtemp.usecases.ActionUseCase
import com.bridabex.subtemp.utilities.Constants
import com.bridabex.subtemp.utilities.UserDefaultsHelper
import io.reactivex.Observable
import java.util.Date

internal object SaveMeasurement : (SaveMeasurementInput) -> Observable<BlePopUpMeasureEvent<*>> {
    /**
     * All work here happens while invoke runs, not on subscription. Date() marks that moment, and
     * the save has already happened before anyone subscribes to the returned Observable.
     */
    override fun invoke(input: SaveMeasurementInput): Observable<BlePopUpMeasureEvent<*>> =
        Action.Metadata(
            Date(),
            Constants.MeasurementAutoRecognized.DISABLED,
            input.method,
            UserDefaultsHelper.getInstance(SubWayApplication.getAppContext()).latestUsername,
            "",
            null
        ).let { metadata ->
            when (val action = input.actionToUpdate) {
                // No action to update: create one for the entry. A null session starts a new
                // session; otherwise the attempt goes on the given session. A failure cancels the
                // measurement. On success, a null measurementSession throws.
                null -> {
                    // The call is synchronous. Its Result decides the emitted event, so the caller
                    // only sees CancelMeasurement through the stream, never an error.
                    ActionUseCase().takeActionForMle(
                        mle = input.measurementLogEntry,
                        selectedActionValue = input.actionValue,
                        metaData = metadata,
                        platen = input.platen,
                        chosenItemName = input.chosenItemName,
                        takeActionParameter = if (input.measurementSession == null) ActionUseCase.TakeActionParameter.CreateNewSession
                        else ActionUseCase.TakeActionParameter.AttemptOnSession(input.measurementSession)
                    )
                        .let { result ->
                            when (result) {
                                is Result.Success -> Observable.just(
                                    BlePopUpMeasureEvent.MeasurementSaved(
                                        action = result.obj,
                                        measurementSession = result.obj.measurementSession!!
                                    )
                                )
                                is Result.Failure -> Observable.just<BlePopUpMeasureEvent<*>>(BlePopUpMeasureEvent.CancelMeasurement)
                            }
                        }
                }
                else -> {
                    // This path does not branch on the outcome of updateAction. Unless that call
                    // throws, it continues to MeasurementSaved.
                    ActionUseCase().updateAction(
                        action = action,
                        selectedActionValue = input.actionValue,
                        metaData = metadata
                    )

                    // The event carries the same action instance that was passed in. If
                    // input.measurementSession is null, the !! throws NullPointerException during
                    // invoke itself.
                    Observable.just(
                        BlePopUpMeasureEvent.MeasurementSaved(
                            action = action,
                            measurementSession = input.measurementSession!!
                        )
                    )
                }
            }
        }
}
