/*
 * A closed, iterable date range; `step` returns a new range with the same ends and another day
 * step, which defaults to one.
 */
package app.datetime

import org.threeten.bp.LocalDate

class LocalDateRange(
    override val start: LocalDate,
    override val endInclusive: LocalDate,
    private val stepDays: Long = 1
) : Iterable<LocalDate>, ClosedRange<LocalDate> {

    override fun iterator(): Iterator<LocalDate> = LocalDateIterator(start, endInclusive, stepDays)

    infix fun step(days: Long) = LocalDateRange(start, endInclusive, days)
}
