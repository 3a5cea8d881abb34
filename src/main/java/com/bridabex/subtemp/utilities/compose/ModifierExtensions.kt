/*
 * Appends a modifier chain, built from a fresh empty Modifier, only when the condition is true.
 */
package com.bridabex.subtemp.utilities.compose

import androidx.compose.ui.Modifier

fun Modifier.conditional(
    condition: Boolean,
    modifier: Modifier.() -> Modifier,
): Modifier {
    return if (condition) {
        then(modifier(Modifier))
    } else {
        this
    }
}
