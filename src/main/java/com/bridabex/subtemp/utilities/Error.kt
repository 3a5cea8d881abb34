package com.bridabex.subtemp.utilities

/** An app error with a code (HTTP status or an app code such as -2000). */
open class Error(var code: Int = 0, message: String? = null) : Throwable(message)

/** A service error, filled in by the service client when a response can't be used. */
class SVError(code: Int = 0, message: String? = null) : Error(code, message)
