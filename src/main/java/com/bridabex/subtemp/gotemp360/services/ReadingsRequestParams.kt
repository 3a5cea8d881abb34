package com.bridabex.subtemp.gotemp360.services

import java.util.Date

/** The unit (its IoT container key) and the period whose readings are asked for. */
data class ReadingsRequestParams(val productContainerKey: String?, val fromDate: Date, val toDate: Date)
