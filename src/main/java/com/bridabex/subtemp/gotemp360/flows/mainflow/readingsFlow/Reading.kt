package com.bridabex.subtemp.gotemp360.flows.mainflow.readingsFlow

import com.bridabex.subtemp.gotemp360.services.ReadingsQueryKey
import com.bridabex.subtemp.gotemp360.services.ReadingsRequestParams
import com.bridabex.subtemp.realm.pojos.Temperature
import java.io.File
import java.util.Date

/** One sensor's reading at one time, as the CSV export writes it. */
data class Reading(val date: Date, val temperature: Temperature, val humidity: Float, val sensorMacAddress: String)

/** The readings to write to [file]. */
data class ExportData(val readings: List<Reading>, val file: File)

/** The readings request that the state asks for. */
data class LoadReadings(val readingsRequestParams: ReadingsRequestParams, val query: ReadingsQueryKey)
