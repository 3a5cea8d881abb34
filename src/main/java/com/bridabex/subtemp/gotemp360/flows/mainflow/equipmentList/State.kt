package com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList

/** The equipment flow's state: the screen shown, and whether the sensors' readings are being loaded. */
data class State(val screen: Screen, val isLoadingSensorsReadings: Boolean)
