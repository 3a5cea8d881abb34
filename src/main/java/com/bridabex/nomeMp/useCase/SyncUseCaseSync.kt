/*
 * Syncs query settings, then query temp, then data for a store, in that order, and reports one
 * result through completion.
 */
package com.bridabex.nomeMp.useCase

import result.ApiResult

suspend fun sync(
    storeNumber: String,
    reloadAllConfig: Boolean,
    completion: (ApiResult<Boolean, String>) -> Unit
) {
    try {
        val config = SyncUseCase.syncQuerySettings(storeNumber, reloadAllConfig)
        val template = SyncUseCase.syncQueryTemp(storeNumber, reloadAllConfig)

        SyncUseCase.syncData(storeNumber)

        // Succeeds with true only when both the settings sync and the temp sync returned true. For
        // example, true and false gives Success(false).
        completion(ApiResult.Success(config && template))
    } catch (e: Throwable) {
        // Any throwable from the three steps becomes a Failure, and a null message becomes an
        // empty string.
        completion(ApiResult.Failure(e.message.orEmpty()))
    }
}
