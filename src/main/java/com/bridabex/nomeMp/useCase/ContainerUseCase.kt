/*
 * Adds, renames and deletes containers linked to an ingredient, and lists the containers for one
 * ingredient. Each change first builds the container as it should look, then passes it to a
 * validation step. In nome login mode, that step sends the container to the server sync call and
 * turns the reply into success or a failure message. The local database is written only on
 * success. Outside that mode, validation always succeeds, and a store-settings save is requested
 * after each write.
 */
package com.bridabex.nomeMp.useCase

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.api.Api
import com.bridabex.nomeMp.api.SyncIngredientsContainersRequest
import com.bridabex.nomeMp.data.Container
import com.bridabex.nomeMp.db.database
import com.bridabex.nomeMp.utils.Dependencies
import com.bridabex.nomeMp.utils.datetime.clock
import com.bridabex.nomeMp.utils.uuid
import com.bridabex.subtemp.utils.coroutines.useCaseContext
import result.ApiResult

object ContainerUseCase {
    private suspend fun validateUpdateForContainer(container: Container, isRemoved: Boolean): ApiResult<Unit, String> {
        // Server-side validation only applies in nome login mode
        if (!Dependencies.isNomeLoginMode.value) return ApiResult.Success(Unit)

        // This fresh timestamp is sent as the change time, not the container's own updatedAt.
        val now = clock.now()
        val response = Api().syncIngredientsContainers(
            SyncIngredientsContainersRequest(
                listOf(
                    SyncIngredientsContainersRequest.ContainerJson(
                        container.key,
                        container.name,
                        isRemoved,
                        now,
                        container.ingredientId.key
                    )
                )
            )
        )
        // Any API failure, whatever its cause, becomes one generic message.
        return when (response) {
            is ApiResult.Failure -> ApiResult.Failure("Cannot update/add/delete the current container")
            is ApiResult.Success -> {
                // Checked in order: an added match wins over outdated, and outdated wins over
                // conflicted. A key found in none of the lists still counts as success.
                when {
                    response.obj.results.addedItems.any { it.key == container.key } -> ApiResult.Success(Unit)
                    response.obj.results.outdatedItems.any { it.key == container.key } -> ApiResult.Failure("Cannot update/add/delete the current container. Please try again later")
                    response.obj.results.conflictedItems.any { it.key == container.key } -> ApiResult.Failure("A container with the same name already exists")
                    else -> ApiResult.Success(Unit)
                }
            }
        }
    }

    suspend fun addContainer(storeNumber: String, name: String, ingredientId: EntityId): ApiResult<Container, String> = useCaseContext {
        // The same uuid fills both the EntityId key and the key field, so a key k in store "12"
        // gives EntityId(k, "12").
        val key = uuid();
        val addedContainer = Container(
            EntityId(key, storeNumber),
            key,
            storeNumber,
            name,
            ingredientId,
            clock.now(),
            1000
        )
        // The insert runs only if validation succeeds. A failure message is returned unchanged and
        // the database is not touched.
        validateUpdateForContainer(addedContainer, false).map {
            database.containerQueries.insert(addedContainer)

            // In login mode the change already went to the server during validation, so no
            // settings save is requested.
            if (!Dependencies.isNomeLoginMode.value) {
                Dependencies.saveStoreSettingsNeeded("Container $key added")
            }

            addedContainer
        }
    }

    suspend fun deleteContainer(container: Container): ApiResult<Unit, String> = useCaseContext {
        // Passing true marks the container as removed in the sync request.
        validateUpdateForContainer(container, true).map {
            database.containerQueries.deleteContainer(container.id)

            if (!Dependencies.isNomeLoginMode.value) {
                Dependencies.saveStoreSettingsNeeded("Container ${container.key} deleted")
            }
        }
    }

    /**
     * Reads the local database directly, with no validation and no useCaseContext.
     */
    fun loadContainersForIngredient(ingredientId: EntityId): List<Container> {
        return database.containerQueries.selectContainersForIngredient(ingredientId).executeAsList()
    }

    suspend fun updateContainerName(container: Container, newName: String): ApiResult<Container, String> = useCaseContext {
        val updatedContainer = container.copy(
            name = newName,
            updatedAt = clock.now()
        )
        validateUpdateForContainer(updatedContainer, false).map {
            // This makes a second clock.now() call, so the stored updatedAt can differ slightly
            // from the one in the returned copy.
            database.containerQueries.updateName(newName, clock.now(), container.id)

            if (!Dependencies.isNomeLoginMode.value) {
                Dependencies.saveStoreSettingsNeeded("Container ${container.key} updated")
            }

            updatedContainer
        }
    }
}
