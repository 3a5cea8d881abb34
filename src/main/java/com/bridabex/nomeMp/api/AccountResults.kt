/*
 * Holds decoded account fields; keys missing from the JSON take their declared defaults.
 */
package com.bridabex.nomeMp.api

import kotlinx.serialization.Serializable

@Serializable
data class AccountResults(
    val accountId: Int = 0,
    val name: String = "",
    val code: Int? = null,
)
