package com.bridabex.subtemp.services.scheduled.requestbody.notifications.event

import com.bridabex.subtemp.realm.pojos.ActionValue

/**
 * The detail of a corrective action that becomes due for a measured item (written by
 * ActionNeededEventTypeAdapter). Its local key names the store, item, container, program and time
 * interval, so a later change of the same session finds the event again.
 */
class ActionNeededEvent(event: Event) {
    private val storeNumber: String? = event.storeNumber
    var itemKey: String? = null
    var itemName: String? = null
    var measurementVariable: String? = null
    var actionNodeKey: String? = null
    var workflowKey: String? = null
    var actionDescriptionKey: String? = null
    var containerKey: String? = null
    var timeIntervalKey: String? = null
    var sessionId: String? = null
    var lastMeasurementValue: ActionValue? = null

    fun makeLocalKey(): String = makeLocalKey(storeNumber, itemKey, containerKey, workflowKey, timeIntervalKey)

    companion object {
        @JvmStatic
        fun makeLocalKey(storeNumber: String?, itemKey: String?, containerKey: String?, programType: String?, timeIntervalKey: String?): String =
            listOf(storeNumber, itemKey, containerKey, programType, timeIntervalKey).joinToString("|") { it ?: "" }
    }
}
