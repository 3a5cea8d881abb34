/*
 * Runs the side effects of the item configuration screen. While the state is loading, it fetches
 * ingredients or equipment types and emits Loaded. While the state is saving, it sends the enable
 * and disable changes and emits SaveCompleted or SaveFailed.
 */
package com.bridabex.nomeMp.flows.ingredients

import com.bridabex.feedbackTreeUtils.ReactCoroutines
import com.bridabex.nomeMp.localization.getLocalizedName
import com.bridabex.nomeMp.localization.localizedName
import com.bridabex.nomeMp.useCase.CategoryUseCase
import com.bridabex.nomeMp.useCase.EquipmentUseCase
import com.bridabex.nomeMp.useCase.IngredientUseCase
import result.ApiResult

/**
 * Each query lambda keeps the state only while its flag is set and returns null otherwise; the
 * stepper clears the flag when the answer event arrives.
 */
fun itemsFlowFeedbacks(type: ItemConfigurationScreenType): List<ReactCoroutines.SuspendEffects<ItemsState, ItemsState, ItemsEvent>> =
    listOf(
        ReactCoroutines.SuspendEffects({ state -> state.takeIf { it.isLoading } }) { state -> ItemsEvent.Loaded(loadItems(type, state.input)) },
        ReactCoroutines.SuspendEffects({ state -> state.takeIf { it.isSaving } }) { state ->
            if (save(type, state)) ItemsEvent.SaveCompleted else ItemsEvent.SaveFailed
        },
    )

private fun loadItems(type: ItemConfigurationScreenType, input: ItemsInput): List<ConfigurableItem> = when (type) {
    ItemConfigurationScreenType.Ingredient -> IngredientUseCase.loadIngredients(input.storeNumber).map {
        // Ingredients with no category id, or whose category is not found, get an empty subtitle
        // and a null section.
        val category = it.categoryId?.let(CategoryUseCase::loadCategory)?.getLocalizedName()
        ConfigurableItem(it.id, it.getLocalizedName(), category.orEmpty(), it.imageName, category, it.isEnabled)
    }
    ItemConfigurationScreenType.Equipment -> EquipmentUseCase.loadEquipmentTypes(input.storeNumber).map {
        ConfigurableItem(it.id, it.localizedName, it.description, it.imageName, null, it.isEnabled,
            EquipmentUseCase.equipmentTypeSensors(it.id).isNotEmpty())
    }
}

private suspend fun save(type: ItemConfigurationScreenType, state: ItemsState): Boolean = when (type) {
    // Each ingredient change is its own call, enables first; all stops at the first failure, so
    // later changes are not sent and earlier ones are not undone here.
    ItemConfigurationScreenType.Ingredient ->
        state.newlyEnabledIds.map { it to true }.plus(state.disabledIds.map { it to false })
            .all { (id, enable) -> IngredientUseCase.enableDisableIngredient(id, enable) is ApiResult.Success }
    ItemConfigurationScreenType.Equipment ->
        EquipmentUseCase.enableDisableEquipmentTypes(state.newlyEnabledIds, state.disabledIds) is ApiResult.Success
}
