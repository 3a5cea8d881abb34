/*
 * Callbacks a home-screen fragment calls so its host can handle single measurements, corrective
 * actions for a temperature, and reviewing or updating day temperature logs.
 */
package com.bridabex.subtemp.fragment.homescreen

import com.bridabex.subtemp.realm.pojos.Action
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.TimeInterval

interface OnHomeFragmentInteractionListener {
    fun onSingleMeasurementTaken(action: Action)

    fun onCorrectiveActionRequested(action: Action, temperature: Int)

    fun onUpdateTempLogClicked(initialDayLog: DayLog?, interval: TimeInterval)

    fun onSingleMeasurementCompleted()

    fun onReviewTempLogClicked()
}
