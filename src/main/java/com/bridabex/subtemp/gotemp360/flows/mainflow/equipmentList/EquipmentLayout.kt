/*
 * Binds the equipment and sensors screen layout to a stream of EquipmentViewModel states, and
 * turns user input into Event values. The layout is inflated, and the recycler and menu button are
 * set up once per view. Inside bind, view properties subscribe to fields mapped from each state.
 * Adapter events, swipe refreshes, tab changes and logo clicks are merged into the event list. Two
 * adapters share one recycler, and showingSensors decides which one is attached.
 */
package com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList

import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.feedbacktree.flow.ui.views.LayoutBinder
import com.feedbacktree.flow.ui.views.LayoutBinderBuilder
import com.feedbacktree.flow.ui.views.core.ViewBinding
import com.bridabex.subtemp.databinding.FragmentEquipmentSensorsBinding
import com.bridabex.subtemp.gotemp360.flows.mainflow.SensorsAdapter
import com.bridabex.subtemp.main.MainActivity
import com.bridabex.subtemp.utilities.activity
import com.bridabex.feedbackTreeUtils.context
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.checkedChanges

val EquipmentScreenBinder: ViewBinding<EquipmentViewModel> = LayoutBinder
    .create(
        FragmentEquipmentSensorsBinding::inflate,
        fun LayoutBinderBuilder<EquipmentViewModel, Event>.(view: FragmentEquipmentSensorsBinding) {
            // Both adapters live as long as the inflated view and are fed rows on every state,
            // even while detached, so swapping between them shows current rows at once.
            val equipmentAdapter = EquipmentSensorsAdapter()
            val sensorsAdapter = SensorsAdapter()

            with(view) {
                // Set once at inflation, not per state, so rebinding never stacks extra dividers.
                equipmentSensorsWithStatusRecycler.layoutManager = LinearLayoutManager(context)
                val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                equipmentSensorsWithStatusRecycler.addItemDecoration(divider)
                // The cast means this layout only works when hosted by MainActivity.
                actionBar.showMenuButton { (context as MainActivity).toggle() }
            }

            bind { screen ->
                setSubscriptions(listOf(
                    screen
                        .map(EquipmentViewModel::showSwipeLoader)
                        .distinctUntilChanged()
                        .subscribe(view.swipeLayout::setRefreshing),
                    screen
                            .map(EquipmentViewModel::equipmentUnavailable)
                            .subscribe { view.textNoEquipmentAdded.visibility = if (it) View.VISIBLE else View.GONE },
                    screen
                        .map(EquipmentViewModel::sensorsUnavailable)
                            .subscribe { view.textNoSensorsLinked.visibility = if (it) View.VISIBLE else View.GONE },
                    screen
                        .map(EquipmentViewModel::equipmentRows)
                        .subscribe(equipmentAdapter::update),
                    screen
                        .map(EquipmentViewModel::sensorRows)
                        .subscribe(sensorsAdapter::update),
                        screen
                        .map(EquipmentViewModel::showingSensors)
                        .distinctUntilChanged()
                        .subscribe { showSensorsWithStatus ->
                            // A view made again (back from a sensor's details) is inflated on Equipment,
                            // so the tab follows the list shown; checking the tab already checked sends
                            // no change.
                            view.radioGroup.check(if (showSensorsWithStatus) view.btnSensors.id else view.btnEquipment.id)
                            // Because of distinctUntilChanged above, the adapter is reassigned
                            // only when the flag flips, so the recycler is not reset on each new
                            // state.
                            view.equipmentSensorsWithStatusRecycler.adapter = when {
                                showSensorsWithStatus -> sensorsAdapter
                                else -> equipmentAdapter
                            }
                        }
                ))

                // For example, tapping btnSensors emits checkedChanges with its id, which maps to
                // ViewChanged(true); tapping Equipment maps to ViewChanged(false).
                setEvents(listOf(
                    equipmentAdapter.events,
                    sensorsAdapter.events,
                    view.swipeLayout.refreshes().map { Event.SwipeToRefreshEquipmentsReadings },
                    view.radioGroup
                        .checkedChanges()
                        .map<Event> { checkId -> Event.ViewChanged(checkId == view.btnSensors.id) }
                        // Ignore the first emission, which is the group's current selection
                        .skip(1L),
                    view.actionBar.logoActionBar
                        .clicks()
                        .map {
                            (view.activity as MainActivity).goToHomePage()
                            // Navigation to the home page runs as a side effect inside map, before
                            // the event reaches the flow.
                            Event.ActionBarLogoPressed
                        }
                ))
            }
        }
    )
