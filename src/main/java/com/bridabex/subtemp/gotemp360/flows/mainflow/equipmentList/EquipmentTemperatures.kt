package com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList

import com.bridabex.nomeMp.data.views.EquipmentWithType
import com.bridabex.subtemp.realm.pojos.Temperature

/** The lowest temperature the unit's food zone may have. */
fun EquipmentWithType.getMinTemperature(): Temperature? = Temperature(minTemperature)

/** The highest temperature the unit's food zone may have. */
fun EquipmentWithType.getMaxTemperature(): Temperature? = Temperature(maxTemperature)
