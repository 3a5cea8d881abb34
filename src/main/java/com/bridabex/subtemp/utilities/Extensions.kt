package com.bridabex.subtemp.utilities

import java.util.UUID

/** Makes a `when` used as a statement exhaustive: the compiler then checks every case. */
val <T> T.exhaustive: T
    @JvmName("exhaustiveProperty") get() = this

fun <T> T.getExhaustive(): T = this

fun String.toUUID(): UUID = UUID.fromString(this)
