package com.bridabex.subtemp.measure

import com.bridabex.subtemp.R
import com.bridabex.subtemp.rxfeedback.getString
import com.bridabex.subtemp.utilities.UserDefaults
import com.bridabex.subtemp.utilities.getLoadSenseInTemplog
import org.notests.rxfeedback.Optional

///  Loading message while 360 data is loaded during a measurement
fun MeasureFlowState.isLoadingSaving360Data(): Optional<String> =
        if (UserDefaults().getLoadSenseInTemplog()) {
            // A message is returned only when the setting is on, the state is Measuring and the
            // method is SubTemp360; every other case yields Optional.None().
            when {
                measureState is MeasureFlowState.MeasureState.Measuring -> when (measurementMethod) {
                    is MeasureFlowState.MeasurementMethod.SubTemp360 -> Optional.Some(R.string.loading_equipment_status.getString())
                    else -> Optional.None()
                }
                else -> Optional.None()
            }
        } else Optional.None()
