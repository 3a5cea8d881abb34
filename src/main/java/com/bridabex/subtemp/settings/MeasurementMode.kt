package com.bridabex.subtemp.settings

import com.bridabex.subtemp.R
import com.bridabex.subtemp.rxfeedback.getString

/**
 * How the store measures: by recognising the food, or by picking items from a list. [value] is
 * what StoreSettings stores.
 */
enum class MeasurementMode(val value: String, private val displayRes: Int) {
    FoodRecognition("FoodRecognition", R.string.measurement_mode_food_recognition),
    ItemList("ItemList", R.string.measurement_mode_item_list);

    val display: String get() = getString(displayRes)

    companion object {
        /** The mode stored as [value]; an unknown or missing value is food recognition. */
        @JvmStatic
        fun create(value: String?): MeasurementMode = values().firstOrNull { it.value == value } ?: FoodRecognition
    }
}
