package com.bridabex.nomeMp.api

import com.bridabex.nomeMp.utils.OpsDateStringSerializer
import kotlinx.serialization.Serializable
import o5.c_2

@Serializable
data class SyncIngredientsContainersRequest(
    val containers: List<ContainerJson>,
) {
    /**
     * updatedOn is written through OpsDateStringSerializer rather than the default serializer for
     * its type.
     */
    @Serializable
    data class ContainerJson(
        val key: String,
        val name: String,
        val isRemoved: Boolean,
        @Serializable(with = OpsDateStringSerializer::class)
        val updatedOn: c_2,
        val itemKey: String,
    )
}
