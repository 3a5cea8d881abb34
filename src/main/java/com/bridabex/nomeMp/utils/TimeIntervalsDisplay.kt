package com.bridabex.nomeMp.utils

/** The header text of a temp session's time span on the log. */
object TimeIntervalsDisplay {
    /**
     * "HH:mm:ss" start and end as hours ("11-14"), or with minutes ("11:00 to\n 14:30") when
     * showMinute is set.
     */
    fun displayTimeInterval(startTime: String, endTime: String, showMinute: Boolean, separator: String): String {
        fun format(time: String): String {
            val parts = time.split(":")
            val hour = parts[0].toIntOrNull()?.toString() ?: parts[0]
            return if (showMinute) "$hour:${parts.getOrElse(1) { "00" }}" else hour
        }
        return format(startTime) + separator + format(endTime)
    }
}
