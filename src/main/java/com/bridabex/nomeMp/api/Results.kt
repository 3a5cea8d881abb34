package com.bridabex.nomeMp.api

import kotlinx.serialization.Serializable

/** How the portal took each container sent: added, outdated (newer there) or in name conflict. */
@Serializable
data class Results(
    val addedItems: List<AddedItems> = emptyList(),
    val outdatedItems: List<AddedItems> = emptyList(),
    val conflictedItems: List<AddedItems> = emptyList(),
)
