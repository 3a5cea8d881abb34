package com.bridabex.subtemp.utilities

/**
 * A dotted version such as "3.12.0", ordered number by number ("3.12" is above "3.2"); missing
 * parts count as 0, so "2.16" equals "2.16.0". compareTo gives -1, 0 or 1.
 */
class SoftwareVersion(val version: String) : Comparable<SoftwareVersion> {
    private val parts: List<Int> = version.split('.').map { it.trim().toIntOrNull() ?: 0 }

    override fun compareTo(other: SoftwareVersion): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            val difference = parts.getOrElse(i) { 0 }.compareTo(other.parts.getOrElse(i) { 0 })
            if (difference != 0) return Integer.signum(difference)
        }
        return 0
    }

    override fun equals(other: Any?): Boolean = other is SoftwareVersion && compareTo(other) == 0

    override fun hashCode(): Int = parts.dropLastWhile { it == 0 }.hashCode()

    override fun toString(): String = version
}
