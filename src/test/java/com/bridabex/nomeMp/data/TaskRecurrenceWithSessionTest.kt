/*
 * Tests how TaskRecurrenceWithSession reads the day-of-week field of a cron expression into days
 * and writes a chosen set of days back.
 */
package com.bridabex.nomeMp.data

import com.bridabex.delightUtils.EntityId
import java.time.DayOfWeek.FRIDAY
import java.time.DayOfWeek.MONDAY
import java.time.DayOfWeek.SATURDAY
import java.time.DayOfWeek.SUNDAY
import java.time.DayOfWeek.TUESDAY
import java.time.DayOfWeek.WEDNESDAY
import org.junit.Assert.assertEquals
import org.junit.Test

class TaskRecurrenceWithSessionTest {
    /**
     * Only the cron matters for these checks; the recurrence is built with no sessions.
     */
    private fun recurrence(cron: String) = TaskRecurrenceWithSession(
        TaskMetaRecurrence(EntityId("r", "7"), "r", "7", cron, EntityId("t", "7"), false, null), emptyList())

    @Test
    fun cronDaysAreReadAsNamesRangesOrNumbersAndWrittenBackSundayFirst() {
        // Ranges such as MON-WED expand, and the numbers 7 and 1 give Sunday and Saturday, listed
        // Sunday first. "?" in the day-of-week field means all seven days. Writing back keeps the
        // seconds, minutes and hours and orders the days Sunday first, so {FRIDAY, SUNDAY} becomes
        // "SUN,FRI".
        assertEquals(listOf(MONDAY, TUESDAY, WEDNESDAY, FRIDAY), recurrence("0 0 0 ? * MON-WED,FRI").days)
        assertEquals(listOf(SUNDAY, SATURDAY), recurrence("0 30 6 ? * 7,1").days)
        assertEquals(7, recurrence("0 0 0 * * ?").days.size)
        assertEquals("0 30 6 ? * SUN,FRI", recurrence("0 30 6 ? * MON").cronExpressionFromSelectedDays(setOf(FRIDAY, SUNDAY)))
    }
}
