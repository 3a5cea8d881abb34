package com.bridabex.nomeMp.utils

import java.util.Date
import java.util.UUID
import kotlinx.datetime.Instant

/** A new random key. */
fun uuid(): String = UUID.randomUUID().toString()

/** The set with the element removed when present, else added. */
fun <T> toggle(set: Set<T>, element: T): Set<T> = if (element in set) set - element else set + element

fun Date.toKMPInstant(): Instant = Instant.fromEpochMilliseconds(time)

fun Instant.toJavaDate(): Date = Date(toEpochMilliseconds())
