/*
 * Runs CronExpressionUtil.isValid over one week at 9:30 each day and compares the day numbers that
 * match with those expected from Quartz day, month and year fields.
 */
package com.bridabex.subtemp.utilities

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar
import java.util.Date

class CronExpressionUtilTest {
    // Mon 4 .. Sun 10 March 2024
    private fun day(dayOfMonth: Int): Date = Calendar.getInstance().apply { clear(); set(2024, Calendar.MARCH, dayOfMonth, 9, 30) }.time

    private fun matchingDays(cron: String) = (4..10).filter { CronExpressionUtil.isValid(cron, day(it)) }

    // The weekly tasks of a day are those whose recurrence fires on it, whatever the time fields.
    @Test
    fun matchesTheDayFieldsOfQuartzExpressions() {
        assertEquals(listOf(4, 6), matchingDays("0 0 0 ? * MON,WED"))
        // In Quartz, day-of-week 1 is Sunday, so 3-5 means Tuesday to Thursday, which are days 5,
        // 6 and 7.
        assertEquals(listOf(5, 6, 7), matchingDays("0 30 8 ? * 3-5"))
        // 1/2 fires every second day of the month starting on the first, so only odd days match.
        assertEquals(listOf(5, 7, 9), matchingDays("0 0 0 1/2 * ?"))
        assertEquals(listOf(4, 5, 6, 7, 8, 9, 10), matchingDays("0 0 0 * MAR ? 2024"))
        // MON#1 is the first Monday of the month, and only day 4 is that.
        assertEquals(listOf(4), matchingDays("0 0 0 ? * MON#1"))
        assertEquals(emptyList<Int>(), matchingDays("0 0 0 ? APR *"))
        // An unparseable expression matches no day and throws nothing.
        assertEquals(emptyList<Int>(), matchingDays("not a cron"))
    }
}
