package com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList

// The transitions that screenReducer registers, one a screen and event.

fun createViewChangedHandler(): Screen.EquipmentOrSensorsList.(Event.ViewChanged) -> Screen = ShowingSensorsToggleReducer

fun createEquipmentClickedHandler(): Screen.EquipmentOrSensorsList.(Event.EquipmentClicked) -> Screen = EquipmentClickedReducer

/** A sensor tapped on the list or on an equipment's details opens its details above that screen. */
fun <S : Screen> createSensorClickedHandler(): S.(Event.SensorClicked) -> Screen = { event ->
    when (val screen: Screen = this) {
        is Screen.EquipmentOrSensorsList -> EquipmentSensorClickedReducer(screen, event)
        is Screen.EquipmentDetails -> DetailsSensorClickedReducer(screen, event)
        is Screen.SensorDetails -> screen
    }
}

fun createSwipeToRefreshHandler(): Screen.EquipmentDetails.(Event.SwipeToRefreshEquipmentsReadings) -> Screen = SwipeToRefreshReducer

fun createLoadedEquipmentDocsHandler(): Screen.EquipmentDetails.(Event.LoadedEquipmentDocs) -> Screen = LoadedEquipmentDocsReducer

fun createFailedToLoadEquipmentDocsHandler(): Screen.EquipmentDetails.(Event.FailedToLoadEquipmentDocs) -> Screen = FailedToLoadEquipmentDocsReducer

fun createEquipmentDetailsScreenClosedHandler(): Screen.EquipmentDetails.(Event.EquipmentDetailsScreenClosed) -> Screen = EquipmentDetailsScreenClosedReducer

fun createReadingsHistoryClickedHandler(): Screen.EquipmentDetails.(Event.ReadingsHistoryClicked) -> Screen = ReadingsHistoryClickedReducer

fun createReadingsHistoryCompletedHandler(): Screen.EquipmentDetails.(Event.ReadingsHistoryCompleted) -> Screen = ReadingsHistoryCompletedReducer

fun createLinkSensorClickedHandler(): Screen.EquipmentDetails.(Event.LinkSensorClicked) -> Screen = LinkSensorClickedReducer

fun createLinkSensorCompletedHandler(): Screen.EquipmentDetails.(Event.LinkSensorCompleted) -> Screen = LinkSensorCompletedReducer

/** Closing a sensor's details goes back to the screen it was opened from. */
fun createSensorDetailsScreenClosedHandler(): Screen.SensorDetails.(Event.SensorDetailsScreenClosed) -> Screen = { previousScreen }

/** Once the sensor is unlinked its details no longer apply: back to the screen they were opened from. */
fun createUnlinkSensorResultHandler(): Screen.SensorDetails.(Event.UnlinkSensorResultReceived) -> Screen = { previousScreen }
