package com.bridabex.nomeMp.data

import kotlinx.serialization.Serializable

/** How the value of a workflow step is taken. */
@Serializable
enum class StepInputMethod { Manual, Sensor, Thermometer }
