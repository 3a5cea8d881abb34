/*
 * Connects the link-sensor layout to its view model. Each screen state sets the torch button's
 * visibility and the camera torch, and clicks and back presses are turned into events for the
 * model's sink. While the state is ScanningBarcode, an effect runs continuous barcode decoding and
 * emits every result as BarcodeReceived. Both the torch and the scanner are switched through
 * activityRunning, so when the activity stops, the inner stream is disposed and its cleanup runs.
 */
package com.bridabex.subtemp.gotemp360.flows.mainflow.linksensorflow

import android.view.View
import com.feedbacktree.flow.ui.views.LayoutBinder
import com.feedbacktree.flow.ui.views.core.ViewBinding
import com.feedbacktree.flow.ui.views.core.backPresses
import com.google.zxing.ResultPoint
import com.jakewharton.rxbinding3.view.clicks
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.bridabex.subtemp.databinding.LinkSensorBinding
import com.bridabex.subtemp.gotemp360.activityRunning
import com.bridabex.subtemp.rxfeedback.toUnitWhenTrue
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

val LinkSensorBinder: ViewBinding<LinkSensorViewModel> =
    LayoutBinder.create<LinkSensorViewModel, Event, LinkSensorBinding>(LinkSensorBinding::inflate, LinkSensorViewModel::sink) { vb ->
        bind { screen ->
            with(vb) {
                subscriptions = listOf(
                    screen.map { it.torchVisible }.subscribe { torchButton.visibility = if (it) View.VISIBLE else View.GONE },
                    // The torch follows the model only while the activity runs and is switched off afterwards.
                    activityRunning.switchMap { running ->
                        if (running) screen.map { it.torchOn }.doFinally { decoratedBarcodeView.barcodeView.setTorch(false) }
                        else Observable.just(false)
                    }.subscribe { decoratedBarcodeView.barcodeView.setTorch(it) }
                )
                // The system back press maps to the same Cancel event as the cancel button, so
                // both leave the screen the same way.
                events = listOf(
                    torchButton.clicks().map { Event.TorchClicked },
                    cancelButton.clicks().map { Event.Cancel },
                    enterManuallyButton.clicks().map { Event.ManualModeRequested },
                    root.backPresses().map { Event.Cancel }
                )
            }
        }
        // Decodes barcodes continuously while scanning and the activity runs.
        react(
            query = { (it.state is State.ScanningBarcode).toUnitWhenTrue },
            effects = {
                activityRunning
                    .switchMap { running ->
                        if (running) {
                            // A new callback is registered and the scanner is resumed each time
                            // this inner observable is subscribed, which happens on every switch
                            // to running.
                            Observable.create { emitter: ObservableEmitter<Event> ->
                                val callback = object : BarcodeCallback {
                                    override fun barcodeResult(result: BarcodeResult) {
                                        emitter.onNext(Event.BarcodeReceived(result.toString()))
                                    }

                                    // Candidate points found during scanning are ignored; only
                                    // completed decodes produce events.
                                    override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
                                }

                                vb.decoratedBarcodeView.decodeContinuous(callback)
                                vb.decoratedBarcodeView.resume()
                                // Pausing on cancel stops the camera when switchMap drops this
                                // stream or the query stops matching ScanningBarcode.
                                emitter.setCancellable { vb.decoratedBarcodeView.pause() }
                            }
                        } else {
                            // While the activity is not running, no events are emitted and the
                            // scanner stays paused.
                            Observable.empty()
                        }
                    }
            }
        )
    }
