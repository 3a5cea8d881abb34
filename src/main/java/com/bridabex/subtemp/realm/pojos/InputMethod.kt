package com.bridabex.subtemp.realm.pojos

/**
 * How a measured value was entered.
 */
enum class InputMethod {
    Manual,
    Device,
    Sensor,
    Thermometer
}
