package com.bridabex.subtemp.services.scheduled.requestbody.notifications.event

import com.google.gson.annotations.Expose

/**
 * Withdraws the event with this local key from the server.
 */
class CancelEvent(@Expose val localKey: String)
