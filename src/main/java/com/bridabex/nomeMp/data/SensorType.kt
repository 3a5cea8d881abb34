package com.bridabex.nomeMp.data

/** The sensor models that can be linked to equipment, with the id the portal knows them by. */
enum class SensorType(val id: Long) { laird(1) }
