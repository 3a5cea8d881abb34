package com.bridabex.subtemp.services.scheduled.requestbody.timers.event

import com.bridabex.subtemp.services.scheduled.requestbody.notifications.event.Event
import com.google.gson.annotations.Expose

/**
 * A timer the server runs for an action (from its start to the expected completion), or its
 * cancellation. Its local key names the action and the two dates.
 */
class TimerEvent(event: Event) {
    @Expose val eventType: String? = event.eventType
    @Expose val date: String? = event.date
    @Expose var timerTemplateKey: String? = null
    @Expose var actionKey: String? = null
    @Expose var workflowKey: String? = null
    @Expose var actionNodeKey: String? = null
    @Expose var zyKey: String? = null
    @Expose var zyContainerKey: String? = null
    @Expose var zyIngKey: String? = null
    @Expose var productName: String? = null
    @Expose var productFullName: String? = null
    @Expose var productImageName: String? = null
    @Expose var startedDate: String? = null
    @Expose var endDate: String? = null
    @Expose var isCanceled: Boolean = false
    @Expose var cancelledDate: String? = null
    @Expose var nextActionTimeLimit: Int? = null
    @Expose var employeeName: String? = null

    fun makeLocalKey(): String = makeLocalKey(actionKey, startedDate, endDate)

    companion object {
        @JvmStatic
        fun makeLocalKey(actionKey: String?, startedDate: String?, endDate: String?): String =
            listOf(actionKey, startedDate, endDate).joinToString("|") { it ?: "" }
    }
}
