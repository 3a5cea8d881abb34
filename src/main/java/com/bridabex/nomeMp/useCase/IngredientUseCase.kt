/*
 * Reads ingredients from the local database and changes an ingredient's enabled flag. In login
 * mode the change goes through the portal API first.
 */
package com.bridabex.nomeMp.useCase

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.api.Api
import com.bridabex.nomeMp.api.EnableDisableIngredientsRequest
import com.bridabex.nomeMp.data.Ingredient
import com.bridabex.nomeMp.db.database
import com.bridabex.nomeMp.utils.Dependencies
import com.bridabex.subtemp.utils.coroutines.useCaseContext
import result.ApiResult

object IngredientUseCase {
    /**
     * In login mode the portal must take the change first; otherwise it is stored locally and
     * the store settings are flagged for saving.
     */
    suspend fun enableDisableIngredient(id: EntityId, enable: Boolean): ApiResult<Unit, String> = useCaseContext {
        // The login mode is read again on each call.
        if (Dependencies.isNomeLoginMode.value) {
            // The key goes into exactly one of the two lists.
            val request = EnableDisableIngredientsRequest(
                enabledIngredients = if (enable) listOf(id.key) else emptyList(),
                disabledIngredients = if (enable) emptyList() else listOf(id.key),
            )
            val result = Api().enableDisableIngredients(request)
            // On failure the function returns early, so the local row is left unchanged.
            if (result is ApiResult.Failure) return@useCaseContext result
        }
        // Reached only in non-login mode or after the portal accepted the change.
        database.ingredientQueries.updateEnableDisable(enable, id)
        // In login mode no store settings save is flagged.
        if (!Dependencies.isNomeLoginMode.value) {
            Dependencies.saveStoreSettingsNeeded("Ingredient ${id.key} ${if (enable) "enabled" else "disabled"}")
        }
        // The non-login path has no failure case here.
        ApiResult.Success(Unit)
    }

    /**
     * Returns every ingredient row of the store, as the query selects them.
     */
    fun loadIngredients(storeNumber: String): List<Ingredient> = database.ingredientQueries.selectForStore(storeNumber).executeAsList()

    /**
     * Returns null when no ingredient has this id.
     */
    fun loadIngredient(key: EntityId): Ingredient? = database.ingredientQueries.selectIngredient(key).executeAsOneOrNull()

    /** The store's items that the image recognition can name. */
    fun loadIngredientsWithValidRecognitionLabelIds(storeNumber: String): List<Ingredient> =
        database.ingredientQueries.selectWithRecognitionLabel(storeNumber).executeAsList()
}
