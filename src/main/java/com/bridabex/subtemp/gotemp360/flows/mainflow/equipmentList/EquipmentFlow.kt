/*
 * Registers the equipment flow's event handlers, grouped by the current screen: one sub-reducer
 * for the equipment-or-sensors list, one for equipment details and one for sensor details. Each
 * sub-reducer is stored in stateTransitions under a matcher on its screen class.
 */
package com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList

import com.bridabex.subtemp.rxfeedback.Reducer

val screenReducer: Reducer<Screen, Event>.() -> Unit = {
    SubStateReducers<Screen.EquipmentOrSensorsList, Event>()
        .apply {
            // The sub-reducer is stored before its handlers are added. Because apply returns that
            // same object, the on calls below fill in the stored instance.
            stateTransitions[Reducer.Matcher(Screen.EquipmentOrSensorsList::class.java)] = this
            on<Event.ViewChanged>(createViewChangedHandler())
            on<Event.EquipmentClicked>(createEquipmentClickedHandler())
            on<Event.SensorClicked>(createSensorClickedHandler())
        }

    SubStateReducers<Screen.EquipmentDetails, Event>()
        .apply {
            stateTransitions[Reducer.Matcher(Screen.EquipmentDetails::class.java)] = this
            on<Event.SwipeToRefreshEquipmentsReadings>(createSwipeToRefreshHandler())
            on<Event.LoadedEquipmentDocs>(createLoadedEquipmentDocsHandler())
            on<Event.FailedToLoadEquipmentDocs>(createFailedToLoadEquipmentDocsHandler())
            on<Event.EquipmentDetailsScreenClosed>(createEquipmentDetailsScreenClosedHandler())
            on<Event.ReadingsHistoryClicked>(createReadingsHistoryClickedHandler())
            on<Event.ReadingsHistoryCompleted>(createReadingsHistoryCompletedHandler())
            // SensorClicked is also handled on the list screen. This registration covers the same
            // event while equipment details are shown, using a separate handler from the same
            // factory.
            on<Event.SensorClicked>(createSensorClickedHandler())
            on<Event.LinkSensorClicked>(createLinkSensorClickedHandler())
            on<Event.LinkSensorCompleted>(createLinkSensorCompletedHandler())
        }

    SubStateReducers<Screen.SensorDetails, Event>()
        .apply {
            // The sensor details screen registers handlers only for closing and for unlink
            // results.
            stateTransitions[Reducer.Matcher(Screen.SensorDetails::class.java)] = this
            on<Event.SensorDetailsScreenClosed>(createSensorDetailsScreenClosedHandler())
            on<Event.UnlinkSensorResultReceived>(createUnlinkSensorResultHandler())
        }
}
