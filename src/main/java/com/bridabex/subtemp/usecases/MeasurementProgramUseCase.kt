package com.bridabex.subtemp.usecases

import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.daos.MeasurementProgramDAO
import com.bridabex.subtemp.utilities.EntityManager

/** The current store's measurement programs as the task screens show them. */
object MeasurementProgramUseCase {

    /** Each program's description by its workflow key; empty when there is no current store. */
    fun workflowDescriptionsByKey(): Map<String, String> {
        val store = EntityManager.currentStore() ?: return emptyMap()
        return MeasurementProgramDAO(RealmService.getmRealm()).getProgramsByStoreId(store.id)
            .filter { it.key != null }
            .associate { it.key to (it.workflowDescription ?: "") }
    }
}
