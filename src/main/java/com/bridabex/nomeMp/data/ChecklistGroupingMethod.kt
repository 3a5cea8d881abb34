package com.bridabex.nomeMp.data

import com.squareup.sqldelight.ColumnAdapter

/**
 * How a checklist's tasks are grouped on the log: not at all, by item category, or by the
 * checklist's own sections (Custom). An unknown method is kept as NotSupported.
 */
sealed class ChecklistGroupingMethod(val rawValue: String) {
    object NoGrouping : ChecklistGroupingMethod("NoGrouping")
    object ItemCategory : ChecklistGroupingMethod("ItemCategory")
    object Custom : ChecklistGroupingMethod("Custom")
    class NotSupported(rawValue: String) : ChecklistGroupingMethod(rawValue)

    override fun equals(other: Any?): Boolean = other is ChecklistGroupingMethod && other.rawValue == rawValue
    override fun hashCode(): Int = rawValue.hashCode()
    override fun toString(): String = rawValue

    companion object {
        fun fromRawValue(rawValue: String): ChecklistGroupingMethod =
            listOf(NoGrouping, ItemCategory, Custom).firstOrNull { it.rawValue == rawValue } ?: NotSupported(rawValue)
    }
}

object ChecklistGroupingMethodAdapter : ColumnAdapter<ChecklistGroupingMethod, String> {
    override fun decode(databaseValue: String) = ChecklistGroupingMethod.fromRawValue(databaseValue)
    override fun encode(value: ChecklistGroupingMethod): String = value.rawValue
}
