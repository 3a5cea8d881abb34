package com.bridabex.subtemp.services.base

/**
 * Outcome of an app-side service call: the value, or the error.
 */
sealed class Result<out T, out E> {
    data class Success<out T>(val obj: T) : Result<T, Nothing>()
    data class Failure<out E>(val error: E) : Result<Nothing, E>()

    /** Hands the value to onSuccess, or the error to onError. */
    fun handle(onSuccess: (T) -> Unit, onError: (E) -> Unit) = when (this) {
        is Success -> onSuccess(obj)
        is Failure -> onError(error)
    }
}
