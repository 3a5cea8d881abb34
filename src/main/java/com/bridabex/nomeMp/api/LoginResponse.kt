/*
 * Login reply with a status string and results; neither field has a default, so both are required.
 */
package com.bridabex.nomeMp.api

import kotlinx.serialization.Serializable

@Serializable
data class LoginResponse(val status: String,
                         val results: LoginStoresResponse)
