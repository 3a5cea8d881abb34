package com.bridabex.subtemp.services.base

/**
 * A failed request: a code (0 when there is none) and the text shown to the user.
 */
data class RequestError(val code: Int, val message: String)
