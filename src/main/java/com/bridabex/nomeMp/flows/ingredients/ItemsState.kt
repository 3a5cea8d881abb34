/*
 * Holds the state of the item configuration screen and the pure stepper that moves it on each
 * event. isLoading and isSaving are flags that the effects in itemsFlowFeedbacks watch, and
 * Loaded, SaveCompleted and SaveFailed come back from those effects. While editing, selectedIds is
 * the wanted enabled set. The changes to send are found by comparing it with the items' current
 * isEnabled flags.
 */
package com.bridabex.nomeMp.flows.ingredients

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.TemperatureScale
import com.bridabex.nomeMp.utils.toggle
import com.feedbacktree.flow.core.Step
import com.feedbacktree.flow.core.advance

/** Which of the store's items the configuration screen lists: inventory items or equipment types. */
enum class ItemConfigurationScreenType { Ingredient, Equipment }

/**
 * storeNumber chooses whose items are loaded; no event changes the input.
 */
data class ItemsInput(
    val storeNumber: String,
    val canModifyStoreSettings: Boolean,
    val hideProductImage: Boolean,
    val workflowDescriptionsByKey: Map<String, String>,
    val temperatureScale: TemperatureScale,
)

/** An item of the list: its section (category) and whether the store uses it. */
data class ConfigurableItem(
    val id: EntityId,
    val name: String,
    val subtitle: String,
    val imageName: String?,
    val section: String?,
    val isEnabled: Boolean,
    val hasLinkedSensors: Boolean = false,
)

/**
 * Starts with isLoading true, so the first state already asks for a load.
 */
data class ItemsState(
    val input: ItemsInput,
    val isLoading: Boolean = true,
    val items: List<ConfigurableItem> = emptyList(),
    val isEditing: Boolean = false,
    val selectedIds: Set<EntityId> = emptySet(),
    val isSearching: Boolean = false,
    val searchText: String = "",
    val collapsedSections: Set<String> = emptySet(),
    val showingDisableConfirmationAlert: Boolean = false,
    val isSaving: Boolean = false,
    val errorSavingChanges: Boolean = false,
) {
    /**
     * Computed from items on each read, so it reflects the last load, not the current edits.
     */
    val enabledIds: Set<EntityId> get() = items.filter { it.isEnabled }.map { it.id }.toSet()
    /**
     * Items enabled now but unchecked: enabled {A, B} with selected {B, C} gives [A].
     */
    val disabledIds: List<EntityId> get() = (enabledIds - selectedIds).toList()
    /**
     * With the same sets this gives [C]; B is unchanged and is not sent.
     */
    val newlyEnabledIds: List<EntityId> get() = (selectedIds - enabledIds).toList()
}

sealed class ItemsEvent {
    object RefreshData : ItemsEvent()
    data class Loaded(val items: List<ConfigurableItem>) : ItemsEvent()
    object EditClicked : ItemsEvent()
    object EditCanceled : ItemsEvent()
    object DoneEditingClicked : ItemsEvent()
    object SelectAllClicked : ItemsEvent()
    data class ItemCheckChanged(val id: EntityId) : ItemsEvent()
    data class SectionToggled(val section: String) : ItemsEvent()
    object ExpandCollapseAllToggled : ItemsEvent()
    data class SearchStateChanged(val isSearching: Boolean) : ItemsEvent()
    data class SearchTextChanged(val text: String) : ItemsEvent()
    object DisableItemConfirmed : ItemsEvent()
    object CancelConfirmationAlertPopup : ItemsEvent()
    object SaveCompleted : ItemsEvent()
    object SaveFailed : ItemsEvent()
    object SaveItemsFailureAlertDismissed : ItemsEvent()
}

/**
 * Same as ItemsState(input): loading, not editing, nothing selected.
 */
fun initialState(input: ItemsInput) = ItemsState(input)

/**
 * Editing starts from the enabled items; Done saves the changes, after a confirmation when
 * disabled equipment types have linked sensors, and reloads the list.
 */
fun stepper(state: ItemsState, event: ItemsEvent): Step<ItemsState, Unit> = advance(
    when (event) {
        // Setting isLoading makes the load effect fetch again and answer with Loaded.
        ItemsEvent.RefreshData -> state.copy(isLoading = true)
        is ItemsEvent.Loaded -> state.copy(isLoading = false, items = event.items)
        // Selection starts from the enabled set, so Done without changes leaves both change lists
        // empty.
        ItemsEvent.EditClicked -> state.copy(isEditing = true, selectedIds = state.enabledIds)
        // selectedIds is kept, but the next EditClicked resets it anyway.
        ItemsEvent.EditCanceled -> state.copy(isEditing = false)
        // The alert is requested only when an item about to be disabled has linked sensors, which
        // only equipment items can have set; otherwise saving starts at once.
        ItemsEvent.DoneEditingClicked ->
            if (state.items.any { it.hasLinkedSensors && it.id in state.disabledIds }) state.copy(showingDisableConfirmationAlert = true)
            else state.copy(isSaving = true)
        // Selects every loaded item, including those hidden by search or in collapsed sections.
        ItemsEvent.SelectAllClicked -> state.copy(selectedIds = state.items.map { it.id }.toSet())
        is ItemsEvent.ItemCheckChanged -> state.copy(selectedIds = toggle(state.selectedIds, event.id))
        is ItemsEvent.SectionToggled -> state.copy(collapsedSections = toggle(state.collapsedSections, event.section))
        // Works as a toggle: with nothing collapsed it collapses every named section, otherwise it
        // expands all; items with a null section never enter the set.
        ItemsEvent.ExpandCollapseAllToggled -> state.copy(
            collapsedSections = if (state.collapsedSections.isEmpty()) state.items.mapNotNull { it.section }.toSet() else emptySet()
        )
        is ItemsEvent.SearchStateChanged -> state.copy(isSearching = event.isSearching, searchText = if (event.isSearching) state.searchText else "")
        is ItemsEvent.SearchTextChanged -> state.copy(searchText = event.text)
        // Confirming the alert starts the save, just as Done does when no linked sensors are
        // involved.
        ItemsEvent.DisableItemConfirmed -> state.copy(showingDisableConfirmationAlert = false, isSaving = true)
        ItemsEvent.CancelConfirmationAlertPopup -> state.copy(showingDisableConfirmationAlert = false)
        // Editing ends and isLoading is set, so the list is reloaded with the saved flags.
        ItemsEvent.SaveCompleted -> state.copy(isSaving = false, isEditing = false, isLoading = true)
        // Editing stays on with the selection kept; errorSavingChanges stays set until the alert
        // is dismissed.
        ItemsEvent.SaveFailed -> state.copy(isSaving = false, errorSavingChanges = true)
        ItemsEvent.SaveItemsFailureAlertDismissed -> state.copy(errorSavingChanges = false)
    }
)
