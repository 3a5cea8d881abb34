package com.bridabex.subtemp.gotemp360.services

/** Which readings query a load runs. */
enum class ReadingsQueryKey {
    MeasurementsByEquipmentForOneDay
}
