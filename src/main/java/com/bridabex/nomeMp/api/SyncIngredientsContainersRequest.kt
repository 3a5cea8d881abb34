/*
 * Serializable request body for syncing ingredient containers, holding a list of container records
 * whose updatedOn Instant is encoded through OpsDateStringSerializer.
 */
package com.bridabex.nomeMp.api

import com.bridabex.nomeMp.utils.OpsDateStringSerializer
import kotlinx.serialization.Serializable
import kotlinx.datetime.Instant

@Serializable
data class SyncIngredientsContainersRequest(
    val containers: List<ContainerJson>,
) {
    /**
     * Removals travel as isRemoved flags, not as dropped entries.
     */
    @Serializable
    data class ContainerJson(
        val key: String,
        val name: String,
        val isRemoved: Boolean,
        @Serializable(with = OpsDateStringSerializer::class)
        val updatedOn: Instant,
        val itemKey: String,
    )
}
