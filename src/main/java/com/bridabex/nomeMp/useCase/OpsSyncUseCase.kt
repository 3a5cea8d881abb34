package com.bridabex.nomeMp.useCase

import com.bridabex.nomeMp.data.NomeMpSettings
import result.ApiResult

/**
 * The store's data sync with the operations portal, run after its settings are saved or a config
 * update: the same settings-then-templates sync, whose ETags can be dropped to force a full one.
 */
object OpsSyncUseCase {
    fun syncDataWithOps(storeNumber: String, reloadAllConfig: Boolean, completion: (ApiResult<Boolean, String>) -> Unit) =
        SyncUseCase.sync(storeNumber, reloadAllConfig, completion)

    /** Forgets the ETags of every store, so the next sync of each brings everything again. */
    fun resetSyncEtag() = NomeMpSettings.resetSyncEtags()
}
