package com.bridabex.subtemp.gotemp360.flows.mainflow.sensorDetails

import com.bridabex.subtemp.gotemp360.flows.mainflow.SensorViewModel

/** A sensor's details: its row, and when it was last connected (text). */
data class SensorDetailsViewModel(val sensor: SensorViewModel, val lastConnectedDate: String)
