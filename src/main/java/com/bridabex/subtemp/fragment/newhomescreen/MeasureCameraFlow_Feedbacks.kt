/*
 * Defines three feedback loops for the measure camera flow: one turns BLE connection changes and
 * temperature readings into events, one classifies a product image when the state asks for it, and
 * one persists a measurement when the state reaches Saving. The last two react on a value taken
 * from State: a recognition request or the Saving state. The loops share nothing directly; they
 * talk only through State and the Events they emit. The BLE loop turns on reading DeviceValues
 * when it is built and turns it off when its stream is disposed.
 */
package com.bridabex.subtemp.fragment.newhomescreen

import com.bridabex.subtemp.ble.BleEvent
import com.bridabex.subtemp.ble.BleManager
import com.bridabex.subtemp.ble.DeviceValues
import com.bridabex.subtemp.fragment.newhomescreen.MeasureCameraFlow.Event
import com.bridabex.subtemp.fragment.newhomescreen.MeasureCameraFlow.Event.BleDeviceConnected
import com.bridabex.subtemp.fragment.newhomescreen.MeasureCameraFlow.Event.BleTempConnected
import com.bridabex.subtemp.fragment.newhomescreen.MeasureCameraFlow.Event.GotRecognitionResult
import com.bridabex.subtemp.fragment.newhomescreen.MeasureCameraFlow.Event.MeasurementSaved
import com.bridabex.subtemp.fragment.newhomescreen.MeasureCameraFlow.Event.ReadDeviceValue
import com.bridabex.subtemp.fragment.newhomescreen.MeasureCameraFlow.MeasureRecognizeState
import com.bridabex.subtemp.fragment.newhomescreen.MeasureCameraFlow.MeasureRecognizeState.Saving
import com.bridabex.subtemp.fragment.newhomescreen.MeasureCameraFlow.ProductDetectionState.Recognizing
import com.bridabex.subtemp.fragment.newhomescreen.MeasureCameraFlow.State
import com.bridabex.subtemp.realm.pojos.Action
import com.bridabex.subtemp.realm.pojos.ActionValue
import com.bridabex.subtemp.recognition.ImageRecognitionHelper
import com.bridabex.subtemp.recognition.ImageRecognitionManager
import com.bridabex.subtemp.recognition.RecognitionResult
import com.bridabex.subtemp.recognition.RecognitionState
import com.bridabex.subtemp.rxfeedback.collectData
import com.bridabex.subtemp.rxfeedback.reactNullable
import com.bridabex.subtemp.services.base.Result
import com.bridabex.subtemp.usecases.ActionUseCase
import io.reactivex.Observable
import org.notests.rxfeedback.Feedback
import java.io.FileInputStream

fun bleConnectionStatusFeedback(): Feedback<State, Event> {
    return {

        // Reading is switched on when the feedback lambda runs, before any stream below is
        // subscribed; the doOnDispose at the end switches it off again.
        BleManager.pushNewEvent(
            BleEvent.EnableOrDisableRead(
                DeviceValues::class,
                true
            )
        )

        // Because of distinctUntilChanged, only changes reach the flow; for example, states
        // reporting true, true, false give two events, true then false.
        val connectedToAnyDeviceObservable =
            BleManager.getBleStateObservable().map { it.isConnectedToAnyDevice }
                .distinctUntilChanged()
                .map { bleConnected: Boolean ->
                    BleDeviceConnected(
                        bleConnected
                    )
                }

        // connection status of the temperature reader
        val connectedObservable = BleManager.getBleStateObservable().map {
            // Unlike the stream above, this one tracks only the temperature reader (the
            // DeviceValues device), not any device.
            it.isConnected(DeviceValues::class)
        }.distinctUntilChanged().map {
            BleTempConnected(it)
        }

        // read temp data
        Observable.merge(
            connectedObservable,
            BleManager.deviceValuesObservable.collectData().map { deviceValues ->
                ReadDeviceValue(
                    deviceValues
                )
            },
            connectedToAnyDeviceObservable
        ).doOnDispose {
            // Disposing the merged stream ends this feedback and stops reading, so the enable and
            // disable calls stay paired.
            BleManager.pushNewEvent(
                BleEvent.EnableOrDisableRead(
                    DeviceValues::class,
                    false
                )
            )
        }
    }
}

fun recognitionFeedback(): Feedback<State, Event> {
    return reactNullable(
        { recognizer: State -> recognizer.recognizeImage() }
    ) { request: RecognitionRequest ->
        val storeNumber = request.store.number
        val id = request.store.id
        // take(1) reads the current recognition state once for each request, so a later state
        // change does not run classification again for the same image.
        return@reactNullable ImageRecognitionManager.stateObservable.take(1)
            .map { recognitionState: RecognitionState ->
                ImageRecognitionHelper.sourceDecider(
                    recognitionState, storeNumber
                )
            }
            .flatMap { classifyImage: (ByteArray) -> Observable<RecognitionResult> ->
                val fis = FileInputStream(request.imageFile)
                // The buffer is sized to the file's length in bytes, converted to Int, and filled
                // by a single read.
                val bytes = ByteArray(request.imageFile.length().toInt())
                fis.read(bytes)
                fis.close()
                // The classifier used here comes from sourceDecider, which chose it from the
                // recognition state and the store number.
                classifyImage(bytes)
            }
            .map { it: RecognitionResult ->
                GotRecognitionResult(
                    it
                )
            }
    }
}

// Builds a recognition request while a product image is being recognized.
private fun State.recognizeImage(): RecognitionRequest? {
    val measurementState = this.measurementState
    // A request is built only while the measurement is in progress and the product is being
    // recognized; every other state gives null.
    if (measurementState is MeasureRecognizeState.InProgress) {
        if (measurementState.productDetectionState is Recognizing) {
            return RecognitionRequest(
                measurementState.productDetectionState.imageFile,
                store
            )
        }
    }
    return null
}

fun saveMeasurementFeedback(): Feedback<State, Event> {
    return reactNullable(
        { it.measurementState as? Saving }
    ) { result: Saving ->
        val actionUseCase = ActionUseCase()
        // With no previous action, a new temperature action is taken; otherwise the previous
        // action is swapped for the measurement.
        val tookAction: Result<Action, ActionUseCase.Failure> = if (result.previousAction == null) {

            val measure = ActionValue.TEMPERATURE(
                result.temp
            )
            // newSession picks between starting a new session and trying the latest one.
            actionUseCase.takeActionForMle(
                result.mle,
                measure,
                result.actionMetadata,
                null,
                null,
                takeActionParameter = if (result.newSession) ActionUseCase.TakeActionParameter.CreateNewSession
                    else ActionUseCase.TakeActionParameter.AttemptOnLatestSession
            )

        } else {
            // A swap always asks for a new session, whatever newSession holds.
            actionUseCase.swapAction(
                result.previousAction,
                result.mle,
                ActionUseCase.TakeActionParameter.CreateNewSession
            )
        }

        // The save has already finished by this point, and both success and Failure are sent on as
        // MeasurementSaved.
        Observable.just(MeasurementSaved(tookAction))
    }
}
