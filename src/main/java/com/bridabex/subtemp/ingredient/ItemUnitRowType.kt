package com.bridabex.subtemp.ingredient

/** A row of an item's units list: one unit (numbered from 1) with its name, or the row that adds a unit. */
sealed class ItemUnitRowType<T> {
    data class ItemUnitViewModel<T>(
        val number: Int,
        val item: T,
        val value: String,
        val hint: String,
        val isUnitEnabled: Boolean
    ) : ItemUnitRowType<T>()

    data class AddUnit<T>(val addUnitText: String, val isUnitEnabled: Boolean) : ItemUnitRowType<T>()
}
