package com.bridabex.nomeMp.data

import com.bridabex.nomeMp.data.views.EquipmentWithType
import com.bridabex.nomeMp.utils.datetime.clock
import kotlin.time.Duration.Companion.minutes
import kotlinx.datetime.Instant

/**
 * Whether a sensor's last reading is older than its equipment type's inactivity period (one hour
 * when the type gives none).
 */
fun EquipmentWithType.isSensorReadingOld(readingDate: Instant): Boolean =
    clock.now() - readingDate > (inactivityPeriodInMins ?: 60).minutes
