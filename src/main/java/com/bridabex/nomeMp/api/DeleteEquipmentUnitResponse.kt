/*
 * Holds the serializable reply to deleting an equipment unit, with value equality over all three
 * properties. The private `results` takes part in `equals`, `hashCode` and `toString` like the
 * public fields.
 */
package com.bridabex.nomeMp.api

import kotlinx.serialization.Serializable

@Serializable
public class DeleteEquipmentUnitResponse(
    private val results: String,
    public val message: String,
    public val status: NomeApiStatus
) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteEquipmentUnitResponse) return false
        if (results != other.results) return false
        if (message != other.message) return false
        return status == other.status
    }

    public override fun hashCode(): Int {
        // Folds the fields in `equals` order with multiplier 31, so equal instances always hash
        // alike; any Int overflow simply wraps.
        return (results.hashCode() * 31 + message.hashCode()) * 31 + status.hashCode()
    }

    public override fun toString(): String {
        return "DeleteEquipmentUnitResponse(results=$results, message=$message, status=$status)"
    }
}
