package com.bridabex.subtemp.gotemp360.models

import com.bridabex.nomeMp.data.views.EquipmentWithType

/** The documents loaded for an equipment unit: the unit with its description. */
data class EquipmentDocs(val equipment: EquipmentWithType)
