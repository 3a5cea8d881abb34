/*
 * Pairs a measurement log entry with a measurement session, which may be null.
 */
package com.bridabex.subtemp.measure

import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementSession

internal data class LoadSave360Data(val measurementLogEntry: MeasurementLogEntry, val measurementSession: MeasurementSession?)
