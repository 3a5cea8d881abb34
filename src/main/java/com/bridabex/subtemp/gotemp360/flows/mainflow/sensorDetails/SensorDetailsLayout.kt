/*
 * Renders the sensor details screen from a stream of SensorDetailsViewModel and turns user actions
 * into Event values. Inside the builder's bind block, subscriptions draw the sensor row and the
 * last-connected text, and events map the action bar button, system back press and unlink button
 * into events.
 */
package com.bridabex.subtemp.gotemp360.flows.mainflow.sensorDetails

import com.feedbacktree.flow.ui.views.LayoutBinder
import com.feedbacktree.flow.ui.views.LayoutBinderBuilder
import com.feedbacktree.flow.ui.views.core.ViewBinding
import com.feedbacktree.flow.ui.views.core.backPresses
import com.bridabex.subtemp.R
import com.bridabex.subtemp.databinding.FragmentSensorDetailsBinding
import com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList.Event
import com.bridabex.subtemp.rxfeedback.getString
import com.jakewharton.rxbinding3.view.clicks

/**
 * Inflates FragmentSensorDetailsBinding and wires it with bindSensorDetailsLayout.
 */
val SensorDetailsLayout: ViewBinding<SensorDetailsViewModel> =
    LayoutBinder.create<SensorDetailsViewModel, Event, FragmentSensorDetailsBinding>(FragmentSensorDetailsBinding::inflate) { view ->
        bindSensorDetailsLayout(view)
    }

/**
 * The suppression silences the compiler's warning for an inline function that takes no lambda
 * parameters.
 */
@Suppress("NOTHING_TO_INLINE")
private inline fun LayoutBinderBuilder<SensorDetailsViewModel, Event>.bindSensorDetailsLayout(
    view: FragmentSensorDetailsBinding
) {
    // The left button's own click handler does nothing; its clicks are handled as events below
    view.actionBar.setLeftButton(getString(R.string.back_)) { }
    // Each field passes through distinctUntilChanged, so a view is rewritten only when that field
    // changes, not on every model emission.
    this.bind { screen ->
        subscriptions = listOf(
            screen
                .map(SensorDetailsViewModel::sensor)
                .distinctUntilChanged()
                .subscribe { view.layoutItemSensor.bind(it) },
            screen
                .map(SensorDetailsViewModel::lastConnectedDate)
                .distinctUntilChanged()
                .subscribe { view.lastConnectedDateAndTime.text = it }
        )

        // The action bar button and back presses both emit SensorDetailsScreenClosed.
        // withLatestFrom drops unlink clicks that come before the first screen emission and
        // otherwise reads the sensor from the newest model.
        events = listOf(
            view.actionBar.leftButton.clicks().map { Event.SensorDetailsScreenClosed },
            view.unlinkBtn
                .clicks()
                .withLatestFrom(screen) { _, model ->
                    Event.UnlinkSensorClicked(sensor = model.sensor.sensor)
                },
            view.root.backPresses().map { Event.SensorDetailsScreenClosed }
        )
    }
}
