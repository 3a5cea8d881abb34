/*
 * Models a general equipment-unit edit reply for kotlinx.serialization, exposing only status
 * publicly; equality, hashing and toString all cover message and status.
 */
package com.bridabex.nomeMp.api

import kotlinx.serialization.Serializable

@Serializable
class EditEquipmentUnitGeneralResponse(
    private val message: String,
    val status: NomeApiStatus
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditEquipmentUnitGeneralResponse) return false

        if (message != other.message) return false
        return status == other.status
    }

    override fun hashCode(): Int {
        // The hash is 31 times the message hash plus the status hash, matching the two fields
        // equals checks.
        var result = message.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "EditEquipmentUnitGeneralResponse(message=$message, status=$status)"
    }

}
