package com.bridabex.subtemp.services.scheduled.requestbody.notifications

import com.google.gson.annotations.Expose

/**
 * Tells the server that measuring started in a time interval of a day log.
 */
class InformMeasurementStartedBody(
    @Expose val storeNumber: String,
    @Expose val dayLogId: String,
    @Expose val timeIntervalKey: String
)
