/*
 * Defines a kotlinx.serialization response body read from JSON with message, status, statusCode, a
 * nullable results and errorCode. Every field is private, and status is the only one with a
 * getter. The others show up only through equality, hashing and toString, which cover all five
 * fields.
 */
package com.bridabex.nomeMp.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class EnableDisableTempSessionsResponse(
    @SerialName("message") private val message: String,
    @SerialName("status") private val status: NomeApiStatus,
    @SerialName("statusCode") private val statusCode: Int,
    @SerialName("results") private val results: String?,
    @SerialName("errorCode") private val errorCode: Int
) {
    /**
     * Callers can read only the outcome status of the call; message, codes and results have no
     * getter.
     */
    fun getStatus(): NomeApiStatus = status

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnableDisableTempSessionsResponse) return false

        if (message != other.message) return false
        if (status != other.status) return false
        if (statusCode != other.statusCode) return false
        // Kotlin's == is null-safe here, so two null results count as equal.
        if (results != other.results) return false
        if (errorCode != other.errorCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + statusCode
        // A null results contributes 0, the same as a string whose hash is 0.
        result = 31 * result + (results?.hashCode() ?: 0)
        result = 31 * result + errorCode
        return result
    }

    override fun toString(): String =
        "EnableDisableTempSessionsResponse(message=$message, status=$status, statusCode=$statusCode, results=$results, errorCode=$errorCode)"
}
