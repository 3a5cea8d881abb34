/*
 * Acts as the body of a SQLDelight transaction that saves fetched query settings for one store and
 * then records the response ETag for that store. Both steps run inside the same transaction.
 */
package com.bridabex.nomeMp.useCase

import com.bridabex.nomeMp.api.SyncQuerySettingsResponse
import com.bridabex.nomeMp.data.NomeMpSettings

import com.squareup.sqldelight.TransactionWithoutReturn

internal class SyncAndSaveQuerySettingsAction(
    private val response: SyncQuerySettingsResponse,
    private val storeNumber: String,
    private val responseETag: String?
) : (TransactionWithoutReturn) -> Unit {
    override fun invoke(transaction: TransactionWithoutReturn) {
        SyncUseCase.saveQuerySettings(response, storeNumber)
        // The ETag is written only when the response carried one, so a null leaves any earlier
        // stored tag in place.
        responseETag?.let { tag -> NomeMpSettings.setPortalQuerySettingsSyncEtag(storeNumber, tag) }
    }
}
