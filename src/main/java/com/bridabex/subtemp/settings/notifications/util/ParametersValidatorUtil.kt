package com.bridabex.subtemp.settings.notifications.util

import com.bridabex.subtemp.settings.notifications.model.NotificationParameterValidator

/**
 * The validators of the Sense alert rules' typed values: the offline and out-of-range durations are
 * whole minutes above zero, the out-of-range tolerance a temperature distance of zero or more.
 */
object ParametersValidatorUtil {

    const val OFFLINE_DURATION = "offlineDuration"
    const val OUT_OF_RANGE_DURATION = "outOfRangeDuration"
    const val OUT_OF_RANGE_TOLERANCE = "outOfRangeTolerance"

    private val minutes = NotificationParameterValidator { value -> (value.trim().toIntOrNull() ?: 0) > 0 }

    fun getNotificationParametersValidators(): HashMap<String, NotificationParameterValidator> = hashMapOf(
        OFFLINE_DURATION to minutes,
        OUT_OF_RANGE_DURATION to minutes,
        OUT_OF_RANGE_TOLERANCE to NotificationParameterValidator { value ->
            value.trim().toFloatOrNull()?.let { it >= 0f && it.isFinite() } ?: false
        }
    )
}
