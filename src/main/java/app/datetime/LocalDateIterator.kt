/*
 * Walks dates from the start to the inclusive end, adding stepDays after each returned date; for
 * example, start day 1, end day 5 and step 2 yield days 1, 3 and 5.
 */
package app.datetime

import org.threeten.bp.LocalDate

class LocalDateIterator(
    private val startDate: LocalDate,
    private val endDateInclusive: LocalDate,
    private val stepDays: Long
) : Iterator<LocalDate> {

    private var currentDate = startDate

    override fun hasNext(): Boolean = currentDate <= endDateInclusive

    override fun next(): LocalDate {
        val next = currentDate
        currentDate = currentDate.plusDays(stepDays)
        return next
    }
}
