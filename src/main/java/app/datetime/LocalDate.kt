/*
 * Date helpers: `a..b` builds a LocalDateRange, and the conversions to and from java.util.Date use
 * the default Calendar, turning one-based months into zero-based ones and back.
 */
package app.datetime

import java.util.Calendar
import java.util.Date
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

operator fun LocalDate.rangeTo(other: LocalDate) = LocalDateRange(this, other)

fun LocalDate.toDate(): Date {
    // The calendar starts at the current moment, so the returned Date keeps the time of day of the
    // call.
    val calendar = Calendar.getInstance()
    calendar.set(this.year, this.monthValue - 1, this.dayOfMonth)
    return calendar.time
}

fun Date.toLocalDateTime(): LocalDateTime {
    val calendar = Calendar.getInstance()
    calendar.time = this
    // Seconds and milliseconds of the Date are dropped.
    return LocalDateTime.of(
        calendar[Calendar.YEAR],
        calendar[Calendar.MONTH] + 1,
        calendar[Calendar.DAY_OF_MONTH],
        calendar[Calendar.HOUR_OF_DAY],
        calendar[Calendar.MINUTE]
    )
}
