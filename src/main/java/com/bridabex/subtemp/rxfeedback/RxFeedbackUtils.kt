/*
 * Maps true to Unit and false to null, for Optional-style queries.
 */
package com.bridabex.subtemp.rxfeedback

val Boolean.toUnitWhenTrue: Unit?
    get() = if (this) {
        Unit
    } else {
        null
    }
