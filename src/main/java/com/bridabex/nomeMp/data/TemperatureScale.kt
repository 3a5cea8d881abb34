package com.bridabex.nomeMp.data

/** The scale the store shows temperatures in. */
enum class TemperatureScale { Fahrenheit, Celsius }
