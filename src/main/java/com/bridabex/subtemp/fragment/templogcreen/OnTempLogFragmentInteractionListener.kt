/*
 * Callbacks a host implements so the temp-log screen can report a tapped entry, request one
 * measurement with an optional session and Boolean-result callback, request measurements for a day
 * log, or start corrective action.
 */
package com.bridabex.subtemp.fragment.templogcreen

import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.MeasurementLog
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementSession

interface OnTempLogFragmentInteractionListener {
  fun onTempLogFragmentInteraction(measurementLogEntry: MeasurementLogEntry)
  fun onTakeMeasurementClicked(
    measurementLogEntry: MeasurementLogEntry,
    measurementSession: MeasurementSession?,
    callback: ((Boolean) -> Unit)? = null
  )

  fun onTakeMeasurementsClicked(dayLog: DayLog, measurementLog: MeasurementLog?)
  fun onTakeCorrectiveActionNow(measurementSession: MeasurementSession)
}
