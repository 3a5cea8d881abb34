package com.bridabex.subtemp.gotemp360.models

/** What the equipment details screen shows of a unit: its name, its type's image and its description. */
data class EquipmentInfo(val name: String, val imageName: String?, val description: String)
