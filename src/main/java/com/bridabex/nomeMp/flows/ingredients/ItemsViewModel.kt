/*
 * Turns an ItemsState into the navigation buttons and list rows of the item configuration screen,
 * and holds no state of its own. Each property reads the state again whenever it is accessed. rows
 * keeps the items whose name contains the search text, ignoring case, and groups them by section.
 * The null section comes first and the named sections follow in string order. Each row carries the
 * event that the screen passes to sink when the row is tapped.
 */
package com.bridabex.nomeMp.flows.ingredients

import com.bridabex.delightUtils.EntityId

/**
 * The configuration list: sections (ingredient categories) with their items, filtered by the
 * search text; while editing, an item shows whether it is selected.
 */
class ItemsViewModel(
    private val state: ItemsState,
    private val type: ItemConfigurationScreenType,
    val sink: (ItemsEvent) -> Unit,
) {
    /**
     * The buttons the screen can show on either side of its bar, chosen by leftNavigationItems and
     * rightNavigationItems.
     */
    enum class NavigationItem { Menu, Edit, Cancel, Done }

    /**
     * The list holds two kinds of row: a section header, and an item placed under it or at top
     * level.
     */
    sealed class RowType {
        /**
         * rows always builds headers with level 0, and toggleEvent carries the section name to
         * collapse or expand it.
         */
        data class Section(val categoryName: String, val expanded: Boolean, val level: Int, val toggleEvent: ItemsEvent) : RowType()
        /**
         * isEnabled is the selection while editing and the stored enabled flag otherwise; level is
         * 1 under a header and 0 without one.
         */
        data class Item(
            val itemId: EntityId,
            val title: String,
            val subtitle: String,
            val imageName: String?,
            val level: Int,
            val isEnabled: Boolean,
            val isEditing: Boolean,
            val hideIngredientImage: Boolean,
            val checkChangedEvent: ItemsEvent,
            val itemConfigurationScreenType: ItemConfigurationScreenType,
        ) : RowType()
    }

    /**
     * Always exactly one button: Cancel while editing, Menu otherwise.
     */
    val leftNavigationItems: List<NavigationItem>
        get() = listOf(if (state.isEditing) NavigationItem.Cancel else NavigationItem.Menu)

    /**
     * Editing is checked first, so Done shows even without the right to modify store settings;
     * Edit needs that right.
     */
    val rightNavigationItems: List<NavigationItem>
        get() = when {
            state.isEditing -> listOf(NavigationItem.Done)
            state.input.canModifyStoreSettings -> listOf(NavigationItem.Edit)
            else -> emptyList()
        }

    /**
     * Select all is offered only in edit mode.
     */
    val selectAllVisible: Boolean get() = state.isEditing
    val searchText: String get() = state.searchText
    val isSearchCancelButtonVisible: Boolean get() = state.isSearching
    /**
     * Equipment screens have no expand-all or collapse-all control.
     */
    val hideExpandCollapseAll: Boolean get() = type == ItemConfigurationScreenType.Equipment
    /**
     * True only when no section is collapsed, whether or not the collapsed sections are visible
     * under the current search.
     */
    val isExpandedAll: Boolean get() = state.collapsedSections.isEmpty()

    /**
     * A section with no item matching the search gets no group from groupBy, so its header
     * disappears too.
     */
    val rows: List<RowType>
        get() = state.items
            .filter { it.name.contains(state.searchText, ignoreCase = true) }
            .groupBy { it.section }
            .toSortedMap(nullsFirst())
            .flatMap { (section, items) ->
                val expanded = section == null || section !in state.collapsedSections
                // Items without a section get no header and can never be collapsed. Example: with
                // Dairy collapsed, items Milk (Dairy), ice (no section) and Cheese (Dairy) give
                // the ice row, then only the Dairy header.
                listOfNotNull(section?.let { RowType.Section(it, expanded, 0, ItemsEvent.SectionToggled(it)) }) +
                    if (!expanded) emptyList() else items.sortedBy { it.name.lowercase() }.map { item ->
                        RowType.Item(
                            itemId = item.id,
                            title = item.name,
                            subtitle = item.subtitle,
                            imageName = item.imageName,
                            level = if (section == null) 0 else 1,
                            isEnabled = if (state.isEditing) item.id in state.selectedIds else item.isEnabled,
                            isEditing = state.isEditing,
                            hideIngredientImage = state.input.hideProductImage || type == ItemConfigurationScreenType.Equipment,
                            checkChangedEvent = ItemsEvent.ItemCheckChanged(item.id),
                            itemConfigurationScreenType = type,
                        )
                    }
            }
}
