package com.bridabex.nomeMp.data

import java.time.DayOfWeek

/**
 * A recurrence of a task meta with the temp sessions it is tied to. Its cron expression has the
 * Quartz form "sec min hour day-of-month month day-of-week", days named (MON) or numbered (1 = SUN).
 */
data class TaskRecurrenceWithSession(
    val taskMetaRecurrence: TaskMetaRecurrence,
    val sessions: List<TempSession>,
) {
    /** The week days the recurrence falls on, Sunday first; every day for "*" or "?". */
    val days: List<DayOfWeek>
        get() {
            val field = taskMetaRecurrence.cronExpression.trim().split(Regex("\\s+")).getOrNull(5) ?: "*"
            if (field == "*" || field == "?") return SUNDAY_FIRST
            val days = field.split(",").flatMap { part ->
                val bounds = part.substringBefore('#').substringBefore('/').split("-").map { cronDay(it) }
                val from = SUNDAY_FIRST.indexOf(bounds.first())
                val to = SUNDAY_FIRST.indexOf(bounds.last())
                SUNDAY_FIRST.subList(from, to + 1)
            }
            return SUNDAY_FIRST.filter { it in days }
        }

    /** The expression with its day-of-week field replaced by the given days, e.g. "0 0 0 ? * MON,WED". */
    fun cronExpressionFromSelectedDays(days: Set<DayOfWeek>): String {
        val fields = taskMetaRecurrence.cronExpression.trim().split(Regex("\\s+")).toMutableList()
        while (fields.size < 6) fields.add("*")
        fields[3] = "?"
        fields[5] = SUNDAY_FIRST.filter { it in days }.joinToString(",") { it.name.take(3) }
        return fields.joinToString(" ")
    }

    private companion object {
        val SUNDAY_FIRST = listOf(DayOfWeek.SUNDAY) + DayOfWeek.values().take(6)

        fun cronDay(text: String): DayOfWeek = text.toIntOrNull()?.let { SUNDAY_FIRST[(it - 1).mod(7)] }
            ?: DayOfWeek.values().first { it.name.startsWith(text.uppercase()) }
    }
}
