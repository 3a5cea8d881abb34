/*
 * Acts as the body of a SQLDelight transaction that saves a fetched query temp response for one
 * store and then records its ETag for that store.
 */
package com.bridabex.nomeMp.useCase

import com.bridabex.nomeMp.api.SyncQueryTempResponse
import com.bridabex.nomeMp.data.NomeMpSettings

import com.squareup.sqldelight.TransactionWithoutReturn

internal class SyncAndSaveQueryTempAction(
    private val response: SyncQueryTempResponse,
    private val storeNumber: String,
    private val responseETag: String?
) : (TransactionWithoutReturn) -> Unit {
    override fun invoke(transaction: TransactionWithoutReturn) {
        SyncUseCase.saveQueryTemp(response, storeNumber)
        // The ETag is written only when the response carried one, so a null leaves the earlier tag
        // unchanged.
        responseETag?.let { tag -> NomeMpSettings.setPortalQueryTempSyncEtag(storeNumber, tag) }
    }
}
