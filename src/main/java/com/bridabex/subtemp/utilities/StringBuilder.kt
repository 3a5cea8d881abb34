package com.bridabex.subtemp.utilities

/** Builds a string piece by piece (sheet names and the like). */
class StringBuilder {
    private val builder = java.lang.StringBuilder()

    fun appendString(text: String?) {
        builder.append(text)
    }

    override fun toString(): String = builder.toString()
}
