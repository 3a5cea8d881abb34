/*
 * Callback contract for a date picker: set a start date or a date-time, or collapse.
 */
package app.datetime

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

interface DatePickerListener {
    fun setStartDate(startDate: LocalDate)
    fun setDateTime(dateTime: LocalDateTime)
    fun collapse()
}
