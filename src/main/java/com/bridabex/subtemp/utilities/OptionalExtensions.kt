/*
 * Converts between Kotlin nullables and rxfeedback's Optional: null becomes None and any other
 * value Some, and reading back gives null for None.
 */
package com.bridabex.subtemp.utilities

import org.notests.rxfeedback.Optional

fun <T> T?.getAsOptional(): Optional<T> = if (this == null) Optional.None() else Optional.Some(this)

val <T> T?.asOptional: Optional<T>
    @JvmName("asOptionalProperty") get() = getAsOptional()

fun <T> Optional<T>.getValueOrNull(): T? = (this as? Optional.Some<T>)?.data

val <T> Optional<T>.valueOrNull: T?
    @JvmName("valueOrNullProperty") get() = getValueOrNull()
