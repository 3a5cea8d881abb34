package com.bridabex.subtemp.realm.pojos

/** A difference of two temperatures (a tolerance), in degrees Celsius. */
typealias TemperatureDistance = Temperature
