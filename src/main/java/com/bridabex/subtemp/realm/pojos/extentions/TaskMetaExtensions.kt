/*
 * Builds task-meta keys for log entries, log JSON and program items. Item-less programs use the
 * program type alone. Other programs join an item key and the type with an underscore, so item key
 * K and type T give "K_T".
 */
package com.bridabex.subtemp.realm.pojos.extentions

import com.bridabex.subtemp.database.manager.ProductManager
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementProgram
import com.bridabex.subtemp.realm.pojos.ProgramItem
import com.bridabex.subtemp.sync.MeasurementLogEntryJson

fun MeasurementLogEntryJson.defaultTaskMetaKey(measurementProgram: MeasurementProgram): String =
    if (measurementProgram.isItemLess) {
        measurementProgram.type
    } else {
        "${itemKey}_${measurementProgram.type}"
    }

val MeasurementLogEntry.defaultTaskMetaKey: String
    get() =  if (measurementProgram.isItemLess) {
        measurementProgram.type
    } else {
        "${itemKey}_${measurementProgram.type}"
    }


/**
 * Unlike the two log-entry forms, the item part here comes from ProductManager.ZYInvKey applied to
 * the product key, not from a stored itemKey.
 */
val ProgramItem.taskMetaKey: String get() =  if (program.isItemLess) {
    program.type
} else {
    "${ProductManager.ZYInvKey(product.key)}_${program.type}" // otherwise append the item key
}
