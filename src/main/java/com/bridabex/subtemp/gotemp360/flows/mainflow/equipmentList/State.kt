/*
 * Keeps the equipment flow's state and turns it into the shown view. reduce passes every event
 * through the screen reducer, then applies list-level changes. The feedbacks load sensors and
 * readings and perform an unlink. The renderer builds the list, details, child flow or sensor
 * details from the screen and the shared sensor data. Sensors and readings live in State, not in
 * screens, so new data reaches whichever screen is shown.
 */
package com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList

import com.bridabex.nomeMp.data.Sensor
import com.bridabex.nomeMp.data.views.EquipmentWithType
import com.bridabex.nomeMp.useCase.EquipmentUseCase
import com.bridabex.subtemp.gotemp360.flows.mainflow.SensorViewModel
import com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentDetails.EquipmentDetailsViewModel
import com.bridabex.subtemp.gotemp360.flows.mainflow.linksensorflow.LinkSensorFlow
import com.bridabex.subtemp.gotemp360.flows.mainflow.readingsFlow.ReadingsFlow
import com.bridabex.subtemp.gotemp360.flows.mainflow.sensorDetails.SensorDetailsViewModel
import com.bridabex.subtemp.gotemp360.models.SensorReading
import com.bridabex.subtemp.rxfeedback.Reducer
import com.bridabex.subtemp.rxfeedback.reactSuspend
import com.bridabex.subtemp.utilities.EntityManager
import com.feedbacktree.flow.core.Flow
import com.feedbacktree.flow.core.advance
import com.feedbacktree.flow.core.react
import io.reactivex.schedulers.Schedulers

/**
 * The equipment flow's state: the screen shown, whether the sensors' readings are being loaded, the
 * store's sensors with their latest readings (by EUI), and the sensor being unlinked.
 */
data class State(
    val screen: Screen,
    val isLoadingSensorsReadings: Boolean,
    val sensors: List<Sensor> = emptyList(),
    val sensorsReadings: Map<String, SensorReading> = emptyMap(),
    val unlinkingSensor: Sensor? = null
)

/**
 * Built once and reused for every event.
 */
private val reduceScreen = Reducer.create(screenReducer)

/** The screen goes through [screenReducer]; the loads and the unlink are kept beside it. */
fun reduce(state: State, event: Event): State {
    /**
     * The screen is reduced first for every event, and the when below only adds list-level fields,
     * so one event may both change screens and update loads.
     */
    val next = state.copy(screen = reduceScreen(state.screen, event))
    return when (event) {
        is Event.LoadedSensors -> next.copy(sensors = event.sensors)
        is Event.LoadedSensorsReadings -> next.copy(sensorsReadings = event.sensorsStatuses, isLoadingSensorsReadings = false)
        is Event.FailedToLoadSensorsReadings -> next.copy(isLoadingSensorsReadings = false)
        // A swipe or a finished link marks readings as loading again; the flag is cleared only by
        // LoadedSensorsReadings or FailedToLoadSensorsReadings.
        Event.SwipeToRefreshEquipmentsReadings, Event.LinkSensorCompleted -> next.copy(isLoadingSensorsReadings = true)
        is Event.UnlinkSensorClicked -> next.copy(unlinkingSensor = event.sensor)
        // Clearing the sensor makes the unlink query yield null again, and readings are marked as
        // loading.
        Event.UnlinkSensorResultReceived -> next.copy(unlinkingSensor = null, isLoadingSensorsReadings = true)
        else -> next
    }
}

/**
 * The Sense screens (left menu "Sense"): the store's equipment or sensors with their latest readings,
 * an equipment unit's details with its readings history and sensor linking, and a sensor's details.
 */
val EquipmentFlow: Flow<Unit, State, Event, Unit, Any> = Flow(
    initialState = { State(Screen.EquipmentOrSensorsList(false), isLoadingSensorsReadings = true) },
    stepper = { state, event -> advance(reduce(state, event)) },
    feedbacks = listOf(
        react(LoadSensorStatusPredicate, LoadMonitoringDevicesFeedback),
        react(LoadSensorStatusPredicate) { LoadSensorStatusFeedback(it).subscribeOn(Schedulers.io()) },
        reactSuspend<State, Sensor, Event>(query = { it.unlinkingSensor }, effects = { sensor ->
            EquipmentUseCase.unlinkSensor(EntityManager.currentStore().number, sensor.EUI)
            Event.UnlinkSensorResultReceived
        })
    ),
    renderer = { state, context ->
        when (val screen = state.screen) {
            is Screen.EquipmentOrSensorsList -> {
                // Read from the use case on every render of the list, not kept in State.
                val equipment = EquipmentUseCase.loadEquipmentSupportingSensors(EntityManager.currentStore().number)
                // Sensor rows pair each sensor with its unit and are numbered across all units in
                // list order: two units with 2 and 1 sensors give indexes 0, 1, 2. A sensor whose
                // equipmentId matches no listed unit shows in neither view.
                EquipmentViewModel(
                    screen.showingSensors,
                    state.isLoadingSensorsReadings,
                    equipment.map { unit -> EquipmentRowViewModel(unit, state.sensorsOf(unit).map { it to state.sensorsReadings[it.EUI] }) },
                    equipment.flatMap { unit -> state.sensorsOf(unit) .map { unit to it } }
                        .mapIndexed { index, (unit, sensor) -> SensorViewModel(index, state.sensorsReadings[sensor.EUI], sensor, unit, true, true) }
                )
            }
            is Screen.EquipmentDetails -> when {
                // History wins over linking if both flags are set; each child's completion is sent
                // back to this flow as an event.
                screen.showingReadingsHistory ->
                    context.renderChild(screen.equipment, ReadingsFlow) { context.sendEvent(Event.ReadingsHistoryCompleted) }
                screen.linkingSensor ->
                    context.renderChild(screen.equipment, LinkSensorFlow) { context.sendEvent(Event.LinkSensorCompleted) }
                else -> EquipmentDetailsViewModel(
                    screen.info,
                    state.sensorsOf(screen.equipment).mapIndexed { index, sensor ->
                        SensorViewModel(index, state.sensorsReadings[sensor.EUI], sensor, screen.equipment, false, true)
                    },
                    state.isLoadingSensorsReadings,
                    context.sink
                )
            }
            is Screen.SensorDetails -> SensorViewModel(0, screen.reading, screen.sensor, screen.equipment, true, false)
                .let { SensorDetailsViewModel(it, it.lastConnected) }
        }
    }
)

/**
 * Matches by id, so before LoadedSensors every unit has no sensors.
 */
private fun State.sensorsOf(equipment: EquipmentWithType): List<Sensor> = sensors.filter { it.equipmentId == equipment.id }
