package result

/**
 * Outcome of a shared-core call: the value on success, or the error. The other spellings of this
 * type in the tree (apiresult., results., apiResults., api., q3.) point here.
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
