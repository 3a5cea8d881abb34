/*
 * Binds the equipment details layout to its view model. The builder block runs once to set up the
 * sensor list and action bar, then bind maps each field of the screen stream onto views and merges
 * user input into the events list. One SensorsAdapter both renders the sensor rows and supplies
 * its own events.
 */
package com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentDetails

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.feedbacktree.flow.ui.views.LayoutBinder
import com.feedbacktree.flow.ui.views.core.ViewBinding
import com.feedbacktree.flow.ui.views.core.backPresses
import com.bridabex.subtemp.R
import com.bridabex.subtemp.databinding.EquipmentDetailsBinding
import com.bridabex.subtemp.gotemp360.flows.mainflow.SensorsAdapter
import com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList.Event
import com.bridabex.subtemp.rxfeedback.getString
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.ImageType
import com.bridabex.feedbackTreeUtils.context
import com.bridabex.subtemp.utilities.loadImage

import app.datetime.dpToPx

import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes

import com.jakewharton.rxbinding3.view.clicks

val EquipmentDetailsBinder: ViewBinding<EquipmentDetailsViewModel> = LayoutBinder.create(
    EquipmentDetailsBinding::inflate,
    EquipmentDetailsViewModel::sink
) { view ->
    val sensorsAdapter = SensorsAdapter()
    // The adapter and layout manager are attached before bind, so the sensorRows subscription can
    // always update a list that is already set up.
    view.sensorsRecycler.layoutManager = LinearLayoutManager(view.context)
    view.sensorsRecycler.adapter = sensorsAdapter
    val divider = DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL)
    view.sensorsRecycler.addItemDecoration(divider)
    // Clicks on these buttons are delivered through the events below
    view.actionBar.setLeftButton(getString(R.string.back_)) { }
    view.actionBar.setRightExtraImageButton(R.drawable.ic_stock_charts) { }
    bind { screen ->
        with(view) {
            subscriptions = listOf(
                screen.map { it.showingLoader }.distinctUntilChanged().subscribe {
                    swipeRefreshLayout.isRefreshing = it
                    scrollView.isVisible = !it
                },
                screen.map { it.sensorsAvailable }.subscribe {
                    // The empty-state text and the list are always opposites: false shows only the
                    // "no sensors" text, true shows only the list.
                    textNoSensorsLinked.isGone = it
                    sensorsRecycler.isVisible = it
                },
                screen.map { it.equipmentName }.subscribe {
                    equipmentName.text = it
                },
                screen.map { it.equipmentImageName }.distinctUntilChanged().subscribe {
                    // When the current store hides product images, the image view is removed and
                    // the name gets 8dp start, top and bottom margins instead.
                    if (EntityManager.currentStore().hideProductImageView()) {
                        val params = equipmentName.layoutParams as ConstraintLayout.LayoutParams
                        params.marginStart = 8.dpToPx()
                        params.topMargin = 8.dpToPx()
                        params.bottomMargin = 8.dpToPx()
                        equipmentName.layoutParams = params
                        imageEquipment.visibility = View.GONE
                    } else {
                        imageEquipment.visibility = View.VISIBLE
                        imageEquipment.loadImage(ImageType.Product(it))
                    }
                },
                screen.map { it.sensorRows }.subscribe { rows ->
                    sensorsAdapter.update(rows)
                }
            )
            // The back button and the system back press both emit EquipmentDetailsScreenClosed, so
            // either one closes the screen the same way.
            events = listOf(
                sensorsAdapter.events,
                btnLinkNewSensor.clicks().map { Event.LinkSensorClicked },
                swipeRefreshLayout.refreshes().map { Event.SwipeToRefreshEquipmentsReadings },
                actionBar.leftButton.clicks().map { Event.EquipmentDetailsScreenClosed },
                actionBar.rightExtraImageButton.clicks().map { Event.ReadingsHistoryClicked },
                root.backPresses().map { Event.EquipmentDetailsScreenClosed }
            )
        }
    }
}
