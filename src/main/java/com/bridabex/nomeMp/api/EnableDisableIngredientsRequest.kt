/*
 * Serializable request listing ingredients to enable and disable; both lists default to empty.
 */
package com.bridabex.nomeMp.api

import kotlinx.serialization.Serializable

@Serializable
data class EnableDisableIngredientsRequest(
    val enabledIngredients: List<String> = emptyList(),
    val disabledIngredients: List<String> = emptyList()
)
