package com.bridabex.subtemp.utilities

import java.io.PrintWriter
import java.io.StringWriter

/** The throwable's message and full stack trace (causes included) as one text. */
fun Throwable.formattedStacktrace(): String {
    val writer = StringWriter()
    printStackTrace(PrintWriter(writer))
    return writer.toString()
}
