/*
 * A serializable interval with string start and end times, titles, an order, an enabled flag and
 * enabled days as text.
 */
package com.bridabex.nomeMp.useCase

import kotlinx.serialization.Serializable

@Serializable
data class TimeInterval(val key: String, val startTime: String, val endTime: String, val title: String,
                        val order: Int, val shortTitle: String, val isEnabled: Boolean, val enabledDays: String) {
}
