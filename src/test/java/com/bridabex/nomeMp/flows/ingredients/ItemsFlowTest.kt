/*
 * Drives the ingredients items flow's stepper directly with events, then inspects the resulting
 * state and the ItemsViewModel rows, with no UI involved. after() folds the events through stepper
 * and casts each step to Step.State, so any step that ends the flow makes the test throw.
 */
package com.bridabex.nomeMp.flows.ingredients

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.TemperatureScale
import com.feedbacktree.flow.core.Step
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ItemsFlowTest {
    private val input = ItemsInput("7", true, false, emptyMap(), TemperatureScale.Fahrenheit)
    private fun id(key: String) = EntityId(key, "7")

    private fun ItemsState.after(vararg events: ItemsEvent): ItemsState =
        events.fold(this) { state, event -> (stepper(state, event) as Step.State).state }

    @Test
    fun disablingEquipmentWithLinkedSensorsAsksBeforeSaving() {
        // The fridge starts enabled with linked sensors, and the oven starts disabled.
        val loaded = initialState(input).after(ItemsEvent.Loaded(listOf(
            ConfigurableItem(id("fridge"), "Fridge", "", null, null, true, hasLinkedSensors = true),
            ConfigurableItem(id("oven"), "Oven", "", null, null, false),
        )))

        // Toggling both items in edit mode and pressing done must stop at the confirmation alert
        // instead of saving, because the fridge being disabled has linked sensors.
        val asking = loaded.after(ItemsEvent.EditClicked, ItemsEvent.ItemCheckChanged(id("fridge")), ItemsEvent.ItemCheckChanged(id("oven")),
            ItemsEvent.DoneEditingClicked)
        assertTrue(asking.showingDisableConfirmationAlert && !asking.isSaving)

        // Confirming starts the save, with the oven listed as newly enabled and the fridge as
        // disabled.
        val saving = asking.after(ItemsEvent.DisableItemConfirmed)
        assertTrue(saving.isSaving)
        assertEquals(listOf(id("oven")), saving.newlyEnabledIds)
        assertEquals(listOf(id("fridge")), saving.disabledIds)
    }

    @Test
    fun searchKeepsMatchingItemsUnderTheirCategories() {
        // Toggling Meat collapses it: its header stays but its matching item is hidden. Under
        // Soups only the item containing "chicken" remains, matched regardless of case.
        val state = initialState(input).after(
            ItemsEvent.Loaded(listOf(
                ConfigurableItem(id("a"), "Chicken wings", "", null, "Meat", true),
                ConfigurableItem(id("b"), "Chicken soup", "", null, "Soups", true),
                ConfigurableItem(id("c"), "Tomato soup", "", null, "Soups", false),
            )),
            ItemsEvent.SectionToggled("Meat"),
            ItemsEvent.SearchTextChanged("chicken"),
        )

        val rows = ItemsViewModel(state, ItemConfigurationScreenType.Ingredient) {}.rows
        assertEquals(listOf("Meat", "Soups", "Chicken soup"), rows.map {
            when (it) { is ItemsViewModel.RowType.Section -> it.categoryName; is ItemsViewModel.RowType.Item -> it.title }
        })
    }
}
