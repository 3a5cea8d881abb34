package com.bridabex.subtemp.utilities

import java.util.Calendar
import java.util.Date

/**
 * Whether a Quartz cron expression ("sec min hour day-of-month month day-of-week [year]") fires on
 * a day. Only the day fields are matched: "*" and "?", lists, ranges and steps, month and day
 * names (JAN, MON), days of the week from 1 = SUN, "L" (last day of the month) and "#" (the n-th
 * week day of the month). A malformed expression matches no day.
 */
object CronExpressionUtil {
    private val months = listOf("JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC")
    private val weekDays = listOf("SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT")

    @JvmStatic
    fun isValid(cronExpression: String, date: Date): Boolean {
        val fields = cronExpression.trim().split(Regex("\\s+"))
        if (fields.size !in 6..7) return false
        val day = Calendar.getInstance().apply { time = date }
        return try {
            val dayOfMonth = day.get(Calendar.DAY_OF_MONTH)
            val lastDay = day.getActualMaximum(Calendar.DAY_OF_MONTH)
            val weekDay = day.get(Calendar.DAY_OF_WEEK)
            val dayOfMonthMatches = when (fields[3]) {
                "L" -> dayOfMonth == lastDay
                else -> matches(fields[3], dayOfMonth, 1, 31, emptyList())
            }
            val weekDayMatches = if (fields[5].contains('#')) {
                val (name, nth) = fields[5].split('#')
                value(name, weekDays, 1) == weekDay && (dayOfMonth - 1) / 7 + 1 == nth.toInt()
            } else {
                matches(fields[5], weekDay, 1, 7, weekDays)
            }
            dayOfMonthMatches && weekDayMatches &&
                matches(fields[4], day.get(Calendar.MONTH) + 1, 1, 12, months) &&
                (fields.size == 6 || matches(fields[6], day.get(Calendar.YEAR), 1970, 2199, emptyList()))
        } catch (e: RuntimeException) {
            false
        }
    }

    private fun matches(field: String, current: Int, min: Int, max: Int, names: List<String>): Boolean =
        field.split(',').any { part ->
            val step = part.substringAfter('/', "1").toInt()
            val range = part.substringBefore('/')
            val (from, to) = when {
                range == "*" || range == "?" -> min to max
                range.contains('-') -> value(range.substringBefore('-'), names, min) to value(range.substringAfter('-'), names, min)
                part.contains('/') -> value(range, names, min) to max
                else -> value(range, names, min).let { it to it }
            }
            current in from..to && (current - from) % step == 0
        }

    private fun value(text: String, names: List<String>, first: Int): Int {
        val index = names.indexOf(text.uppercase())
        return if (index >= 0) index + first else text.toInt()
    }
}
