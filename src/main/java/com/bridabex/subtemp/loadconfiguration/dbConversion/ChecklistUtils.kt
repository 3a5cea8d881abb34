/*
 * Builds the default daily "Temperature Log" checklist for a store, with its EntityId made from
 * "TemperatureLog" and the store number.
 */
package com.bridabex.subtemp.loadconfiguration.dbConversion

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.Checklist
import com.bridabex.nomeMp.data.ChecklistGroupingMethod
import com.bridabex.nomeMp.data.ChecklistRecurrence
import com.bridabex.subtemp.realm.pojos.Product
import com.bridabex.subtemp.realm.pojos.Store
import kotlinx.datetime.Instant

fun createDefaultChecklist(store: Store, products: List<Product>? = null): Checklist {
    // Lazy, so the product scan only runs when the value is read, which happens when it is passed
    // to the Checklist constructor below.
    val groupingMethod: ChecklistGroupingMethod by lazy {
        if (products == null) ChecklistGroupingMethod.ItemCategory
        else {
            val programItems = products.flatMap { it.supportedProgramItems }
            // A single program item whose category differs from its product's category makes the
            // grouping Custom. A null or empty product list, or one where every category matches,
            // gives ItemCategory.
            val customCategoryExists = programItems.any { it.category != it.product.category }

            if (customCategoryExists) ChecklistGroupingMethod.Custom
            else ChecklistGroupingMethod.ItemCategory
        }
    }

    return Checklist(
        EntityId("TemperatureLog", store.number),
        "TemperatureLog",
        store.number,
        "Temperature Log",
        groupingMethod,
        true,
        ChecklistRecurrence.Daily,
        "",
        1,
        Instant.fromEpochMilliseconds(0),
        null,
        0,
        false
    )
}
