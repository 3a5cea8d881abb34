package com.bridabex.subtemp.signinviews

/**
 * The outcome of a sign-in: the value the strategy signed in with, or the error and whether its
 * alert was already shown to the user.
 */
sealed class SignInResult {
    data class Succeeded(val value: Any?) : SignInResult()
    data class Failed(val error: Any, val alertShown: Boolean) : SignInResult()
}
