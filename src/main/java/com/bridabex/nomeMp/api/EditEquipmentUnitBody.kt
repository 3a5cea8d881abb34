/*
 * Serializable request body for editing an equipment unit: a name plus an update time. The time is
 * written through `NomeDateStringSerializer` instead of the default `Instant` encoding.
 */
package com.bridabex.nomeMp.api

import com.bridabex.nomeMp.utils.NomeDateStringSerializer
import kotlinx.serialization.Serializable
import kotlinx.datetime.Instant

@Serializable
public class EditEquipmentUnitBody(
    private val name: String,
    @Serializable(NomeDateStringSerializer::class)
    private val updatedOn: Instant,
) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditEquipmentUnitBody) return false
        if (name != other.name) return false
        // `Instant` equality compares the exact moment, so bodies whose times differ by one
        // nanosecond are unequal.
        if (updatedOn != other.updatedOn) return false
        return true
    }

    public override fun hashCode(): Int {
        return name.hashCode() * 31 + updatedOn.hashCode()
    }

    public override fun toString(): String {
        return "EditEquipmentUnitBody(name=$name, updatedOn=$updatedOn)"
    }
}
