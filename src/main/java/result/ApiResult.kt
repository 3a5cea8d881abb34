package result

/**
 * Outcome of a shared-core call: the value on success, or the error.
 */
sealed class ApiResult<out T, out E> {
    data class Success<out T>(val obj: T) : ApiResult<T, Nothing>()
    data class Failure<out E>(val error: E) : ApiResult<Nothing, E>()

    /** Transforms the success value; a failure passes through unchanged. */
    inline fun <R> map(transform: (T) -> R): ApiResult<R, E> = when (this) {
        is Success -> Success(transform(obj))
        is Failure -> this
    }
}
