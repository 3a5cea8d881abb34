@file:JvmName("DateExtensionsKt")

package com.bridabex.subtemp.utilities

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

fun Date.startOfDay(): Date = DateHelper.startOfDayForDate(this)

fun Date.addMinutes(minutes: Int): Date = Date(time + TimeUnit.MINUTES.toMillis(minutes.toLong()))

/** This date's time of day as 24-hour "HH:mm". */
fun Date.dateToFull24hTimeString(): String = SimpleDateFormat("HH:mm", Locale.US).format(this)

fun isoString(date: Date): String = DateHelper.dateToISO8601String(date)

fun millisAgo(millis: Int): Date = Date(System.currentTimeMillis() - millis)

fun minsAgo(min: Int): Date = millisAgo(TimeUnit.MINUTES.toMillis(min.toLong()).toInt())

@JvmName("minsAgoExt")
fun Int.minsAgo(): Date = minsAgo(this)

/** Now, moved back the given number of days (same time of day). */
fun daysAgo(days: Int): Date = DateHelper.getDayAfter(Date(), -days)

@JvmName("daysAgoExt")
fun Int.daysAgo(): Date = daysAgo(this)

/** Now, moved forward the given number of days. */
fun days(days: Int): Date = DateHelper.getDayAfter(Date(), days)
