package com.bridabex.subtemp.signinviews.fingerprint

/** The answer of one fingerprint attempt. */
enum class AuthorizationResult {
    Authorized, Canceled, ErrorRecoverable, ErrorUnrecoverable
}
