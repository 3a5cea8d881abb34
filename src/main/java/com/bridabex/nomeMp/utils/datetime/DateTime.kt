package com.bridabex.nomeMp.utils.datetime

import com.bridabex.localization.getLocalized
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import kotlin.time.Duration
import kotlinx.datetime.Clock

/** The clock the shared core reads the time from. */
var clock: Clock = Clock.System

object DaysOfWeek {
    /** The week days from Sunday to Saturday. */
    fun valuesStartingSunday(): List<DayOfWeek> = listOf(DayOfWeek.SUNDAY) + DayOfWeek.values().take(6)
}

/** The day's full name, e.g. "Monday", translated when a translation is known. */
fun DayOfWeek.getLocalizedName(): String = getDisplayName(TextStyle.FULL, Locale.ENGLISH).getLocalized()

/** "h:mm:ss", e.g. 1 hour 5 minutes gives "1:05:00". */
fun Duration.toHMSTimeString(): String = toComponents { hours, minutes, seconds, _ ->
    "%d:%02d:%02d".format(hours, minutes, seconds)
}
