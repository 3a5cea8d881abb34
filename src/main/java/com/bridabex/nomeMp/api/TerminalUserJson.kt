/*
 * Carries a terminal user through kotlinx.serialization JSON, reading and writing id under the
 * userPublicID key.
 */
package com.bridabex.nomeMp.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fields are private; a missing employeeId decodes as null.
 */
@Serializable
data class TerminalUserJson(
    @SerialName("userPublicID") private val id: String,
    private val firstName: String,
    private val lastName: String,
    private val employeeId: String? = null
)
