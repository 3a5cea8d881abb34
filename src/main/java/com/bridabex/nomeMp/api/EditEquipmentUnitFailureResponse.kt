/*
 * Models a failed equipment-unit edit reply for kotlinx.serialization, exposing only message
 * publicly. Equality, hashing and toString all use results, message and status, so replies with
 * equal contents compare equal and hash alike.
 */
package com.bridabex.nomeMp.api

import kotlinx.serialization.Serializable

@Serializable
class EditEquipmentUnitFailureResponse(
    private val results: EquipmentUnitResults,
    val message: String,
    private val status: NomeApiStatus
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditEquipmentUnitFailureResponse) return false

        if (results != other.results) return false
        if (message != other.message) return false
        return status == other.status
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order with multiplier 31, so reordering these lines
        // changes the hash values.
        var result = results.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "EditEquipmentUnitFailureResponse(results=$results, message=$message, status=$status)"
    }

}
