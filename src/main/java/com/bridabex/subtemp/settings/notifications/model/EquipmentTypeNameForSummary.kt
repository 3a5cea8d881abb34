/*
 * Stateless singleton that returns an equipment type's name unchanged as a CharSequence.
 */
package com.bridabex.subtemp.settings.notifications.model

import com.bridabex.nomeMp.data.EquipmentType

object EquipmentTypeNameForSummary : (EquipmentType) -> CharSequence {
    override fun invoke(equipmentType: EquipmentType): CharSequence {
        return equipmentType.name
    }
}
