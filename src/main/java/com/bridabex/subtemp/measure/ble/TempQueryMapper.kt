/*
 * Adapts a measurement state to the result of its getWaitTempToStabilizeQuery, so that call can be
 * passed as a function value.
 */
package com.bridabex.subtemp.measure.ble

import com.bridabex.subtemp.realm.pojos.Temperature
import com.bridabex.subtemp.utilities.MeasurementVariable

import org.notests.rxfeedback.Optional

class TempQueryMapper : (BlePopUpMeasureState<Temperature>) -> Optional<MeasurementVariable> {

    override fun invoke(state: BlePopUpMeasureState<Temperature>): Optional<MeasurementVariable> {
        return state.getWaitTempToStabilizeQuery()
    }

}
