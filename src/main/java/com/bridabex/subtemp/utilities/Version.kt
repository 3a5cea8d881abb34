package com.bridabex.subtemp.utilities

/**
 * A value with an identity of its own: two Versions are equal only when they are the same
 * instance, so a feedback whose query is a new Version of the same value runs again (e.g. a second
 * scan request while the first one's flag is still true). map keeps the identity.
 */
class Version<T> private constructor(val value: T, private val id: Any) {

    constructor(value: T) : this(value, Any())

    fun <R> map(transform: (T) -> R): Version<R> = Version(transform(value), id)

    override fun equals(other: Any?): Boolean = other is Version<*> && other.id === id && other.value == value

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "Version($value)"
}
