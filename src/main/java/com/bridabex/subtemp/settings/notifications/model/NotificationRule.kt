package com.bridabex.subtemp.settings.notifications.model

/**
 * A store's Sense alert rule as the server keeps it (NotificationServices): the equipment types it watches
 * and, for each alert that is on, its parameter (null: that alert is off). Durations in minutes; the
 * tolerance a temperature distance in °C beyond the equipment's range. A new rule has no id yet.
 */
data class NotificationRule(
    val id: String? = null,
    val equipmentTypeKeys: List<String> = emptyList(),
    val batteryLevel: Int? = null,
    val offlineDuration: Int? = null,
    val outOfRangeDuration: Int? = null,
    val outOfRangeTolerance: Float? = null
)
