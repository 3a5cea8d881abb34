/*
 * Checks DateHelper's day comparison, day arithmetic, week start and text parsing against dates
 * built in the default time zone.
 */
package com.bridabex.subtemp.utilities

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar
import java.util.Date

class DateHelperTest {
    /**
     * The month is one-based and converted to Calendar's zero-based field. clear() zeroes the
     * seconds and milliseconds, so equal arguments give equal Dates.
     */
    private fun date(year: Int, month: Int, day: Int, hour: Int = 0, minute: Int = 0): Date =
        Calendar.getInstance().apply { clear(); set(year, month - 1, day, hour, minute) }.time

    // Day logs are editable only on their own day, found by comparing days, not times.
    @Test
    fun comparesDaysIgnoringTime() {
        assertEquals(0, DateHelper.compareTwoDays(date(2024, 3, 10, 23, 59), date(2024, 3, 10, 0, 1)))
        assertTrue(DateHelper.compareTwoDays(date(2024, 3, 9, 23, 59), date(2024, 3, 10)) < 0)
        assertTrue(DateHelper.compareTwoDays(date(2024, 3, 11), date(2024, 3, 10, 23, 0)) > 0)
    }

    @Test
    fun countsAndAddsCalendarDays() {
        // Only two hours apart, but these times fall on either side of midnight, so they count as
        // one day.
        assertEquals(1, DateHelper.daysFromDate(date(2024, 3, 9, 23, 0), date(2024, 3, 10, 1, 0)))
        // Over a leap February, two days after the 28th is the 1st of the next month, and one day
        // before the 1st is the 29th. The hour of day is kept.
        assertEquals(date(2024, 3, 1, 8), DateHelper.getDayAfter(date(2024, 2, 28, 8), 2))
        assertEquals(date(2024, 2, 29, 8), DateHelper.dateByAddingDays(-1, date(2024, 3, 1, 8)))
        // Sunday starts the week.
        assertEquals(date(2024, 3, 10), DateHelper.weekStartingDate(date(2024, 3, 13, 15)))
    }

    @Test
    fun parsesDayAndIsoTexts() {
        assertEquals(date(2024, 3, 10), DateHelper.getDayFromDate("2024-03-10"))
        // Text in another format yields null rather than an exception.
        assertNull(DateHelper.getDayFromDate("10/03/2024"))
        val now = Date(1_700_000_000_123)
        // Milliseconds must survive both the local and the UTC text forms for the round trip to be
        // exact.
        assertEquals(now, DateHelper.dateFromISO8601String(DateHelper.dateToISO8601String(now)))
        assertEquals(now, DateHelper.dateFromISO8601String(DateHelper.iso8601UTCStringFromDate(now)))
        assertEquals("2023-11-14T22:13:20.123Z", DateHelper.iso8601UTCStringFromDate(now))
    }
}
