package com.bridabex.subtemp.realm.manager

import com.bridabex.subtemp.utilities.ZYLog

/** The flags as a bit mask: bit i is set when flag i is true. */
fun List<Boolean>.mask(): Int = foldIndexed(0) { i, mask, enabled -> if (enabled) mask or (1 shl i) else mask }

/** Runs the block and logs how long it took under the label. */
inline fun <T> logMeasureTimeMillis(label: String, block: () -> T): T {
    val start = System.currentTimeMillis()
    val result = block()
    ZYLog.log("$label took ${System.currentTimeMillis() - start} ms")
    return result
}
