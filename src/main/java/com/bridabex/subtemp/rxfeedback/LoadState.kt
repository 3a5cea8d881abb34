/*
 * Models a request as initial, loading, loaded or failed, and turns a finished Result into the
 * matching final state.
 */
package com.bridabex.subtemp.rxfeedback

import com.bridabex.subtemp.services.base.RequestError
import com.bridabex.subtemp.services.base.Result

sealed class LoadState<T> {

    class Initial<T> : LoadState<T>()

    class IsLoading<T> : LoadState<T>()

    data class Loaded<T>(val data: T) : LoadState<T>()

    data class Error<T>(val error: RequestError) : LoadState<T>()

    /**
     * Ignores the receiver: success always gives Loaded, failure gives Error.
     */
    fun reduce(result: Result<T, RequestError>): LoadState<T> {
        return when (result) {
            is Result.Success -> Loaded(result.obj)
            is Result.Failure -> Error(result.error)
        }
    }

    /**
     * Null for every state except Loaded.
     */
    val loadedData: T?
        get() = (this as? Loaded<T>)?.data
}
