/*
 * Holds the serializable reply to deleting an equipment unit sensor, with value-based `equals`,
 * `hashCode` and `toString` over `results`, `message` and `status`. Here `status` is a plain
 * String compared by content, not a `NomeApiStatus`.
 */
package com.bridabex.nomeMp.api

import kotlinx.serialization.Serializable

@Serializable
public class DeleteEquipmentUnitSensorResponse(
    private val results: String,
    public val message: String,
    public val status: String
) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteEquipmentUnitSensorResponse) return false
        if (results != other.results) return false
        if (message != other.message) return false
        if (status != other.status) return false
        return true
    }

    public override fun hashCode(): Int {
        // Same 31-based fold as the unit reply, so instances equal field by field always hash
        // alike.
        return (results.hashCode() * 31 + message.hashCode()) * 31 + status.hashCode()
    }

    public override fun toString(): String {
        return "DeleteEquipmentUnitSensorResponse(results=$results, message=$message, status=$status)"
    }
}
