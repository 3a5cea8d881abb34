package com.bridabex.subtemp.measure.ble

import com.bridabex.subtemp.measure.SaveMeasurementRequest

/** The BLE pop-up's save request: the same request as the measure flow's. */
typealias SaveMeasurementInput = SaveMeasurementRequest
