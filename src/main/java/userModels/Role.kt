package userModels

import com.bridabex.delightUtils.EntityId

/**
 * A row of the roles table: a store role with its permissions, each "featureId:permissionId".
 */
data class Role(
    val id: EntityId,
    val name: String,
    val isDefault: Boolean,
    val permissions: List<String>
)
