package com.bridabex.subtemp.utilities

import java.util.concurrent.atomic.AtomicLong

/**
 * A value stamped at creation: two Versions are equal only when they come from the same update,
 * so setting the same value again still counts as a change. map() keeps the stamp.
 */
data class Version<T>(val value: T, private val stamp: Long = counter.incrementAndGet()) {
    fun <U> map(transform: (T) -> U): Version<U> = Version(transform(value), stamp)

    private companion object {
        val counter = AtomicLong()
    }
}
