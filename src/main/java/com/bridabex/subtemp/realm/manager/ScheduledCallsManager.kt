/*
 * Keeps the server informed about measurement sessions by turning local state into ScheduledCall
 * records, each queued through ScheduledServiceCallsWorker.addScheduledServiceCall. Action-needed
 * events are created, rescheduled or cancelled from updateSessionEvents. They are keyed per store,
 * item, container, program type and time interval. Timer events are started and cancelled per
 * Action, and a measurement-start notice is skipped when a matching call already exists. Each
 * stored Event keeps in scheduledCallId the id of its latest call, so a later update or cancel can
 * mark that call canceled before queuing a replacement; cancellations go to the server only when
 * the event's isDidUpdateServer flag is set.
 */
package com.bridabex.subtemp.realm.manager

import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.bridabex.subtemp.R
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.daos.MeasurementLogDAO
import com.bridabex.subtemp.realm.pojos.Action
import com.bridabex.subtemp.realm.pojos.ActionNeededEventTypeAdapter
import com.bridabex.subtemp.realm.pojos.ActionNode
import com.bridabex.subtemp.realm.pojos.ConditionType
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementSession
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.realm.pojos.extentions.MeasurementLogEntryType
import com.bridabex.subtemp.realm.pojos.extentions.expectedCompletionDate
import com.bridabex.subtemp.realm.pojos.extentions.nextActionNode
import com.bridabex.subtemp.realm.pojos.extentions.sessionStatus
import com.bridabex.subtemp.realm.pojos.extentions.type
import com.bridabex.subtemp.rxfeedback.getString
import com.bridabex.subtemp.services.scheduled.ScheduledCall
import com.bridabex.subtemp.services.scheduled.ScheduledServiceCallsWorker
import com.bridabex.subtemp.services.scheduled.requestbody.notifications.InformMeasurementStartedBody
import com.bridabex.subtemp.services.scheduled.requestbody.notifications.event.ActionNeededEvent
import com.bridabex.subtemp.services.scheduled.requestbody.notifications.event.CancelEvent
import com.bridabex.subtemp.services.scheduled.requestbody.notifications.event.Event
import com.bridabex.subtemp.services.scheduled.requestbody.timers.event.TimerEvent
import com.bridabex.subtemp.utilities.Constants
import com.bridabex.subtemp.utilities.DateHelper
import com.bridabex.subtemp.utilities.ZYLog
import com.bridabex.subtemp.utilities.days
import com.bridabex.subtemp.utilities.isoString
import io.realm.Realm
import io.realm.kotlin.where
import java.util.Calendar
import java.util.Date

/**
 * Has no instance members; callers use the companion functions directly.
 */
class ScheduledCallsManager {

    companion object {
        private const val TAG = "ScheduledServiceCalls"

        /**
         * Runs inside the write block of updateSessionEvents, so the status and scheduledCallId
         * changes below are written straight to the managed Realm objects. With no matching event
         * it returns without any change.
         */
        private fun cancelActionNeededEvent(realm: Realm, measurementSession: MeasurementSession) {
            //Find event, cancel its scheduled call and notify server of cancellation
            val event = findActionNeededEvent(realm, measurementSession) ?: return

            // The pending call is marked canceled whatever its status, unlike
            // updateActionNeededEvent, which leaves a STATUS_SUCCESS call alone.
            val scheduledCall = realm.where<ScheduledCall>().equalTo("id", event.scheduledCallId).findFirst()
            scheduledCall?.let {
                it.status = ScheduledCall.STATUS_CANCELED
            }

            // When the server was never told about the event, cancelling the local call is the
            // only effect and no request goes out.
            if (event.isDidUpdateServer) {
                val cancelEvent = CancelEvent(event.localKey)
                // Calendar.getInstance uses the device's default time zone, so the cancel call is
                // dated exactly one day after now.
                val tomorrow = Calendar.getInstance()
                tomorrow.add(Calendar.DATE, 1)
                val newScheduledCall = ScheduledCall(
                        getGson().toJson(cancelEvent),
                        ScheduledCall.TYPE_POST,
                        ScheduledCall.CALL_TYPE_CANCEL_ACTION,
                        tomorrow.time,
                        measurementSession.measurementLogEntry?.rootDaylog?.store?.number ?: "")

                // scheduledCallId now points at the cancel call, so any later lookup through this
                // event (for example in updateActionNeededEvent) acts on the cancel call rather
                // than the original one. Nothing here removes the event, so while it stays stored,
                // findActionNeededEvent keeps returning it.
                event.scheduledCallId = newScheduledCall.id
                ScheduledServiceCallsWorker.addScheduledServiceCall(newScheduledCall, true)
            }
        }

        /**
         * Builds the ActionNeededEvent body around the given Event. Item, container and
         * time-interval keys come from the log entry. measurementVariable and workflowKey come
         * from lastActionNode, which callers pass as the previous action's node, and actionNodeKey
         * comes from nextActionNode. A missing workflow, description or time interval becomes an
         * empty string.
         */
        private fun createActionNeededEvent(event: Event,
                                            measurementLogEntry: MeasurementLogEntry,
                                            lastActionNode: ActionNode,
                                            nextActionNode: ActionNode,
                                            nextActionDescriptionKey: String?,
                                            measurementSession: MeasurementSession,
                                            previousAction: Action): ActionNeededEvent {
            val eventData = ActionNeededEvent(event)
            eventData.itemKey = measurementLogEntry.itemKey
            eventData.itemName = measurementLogEntry.itemName
            eventData.measurementVariable = lastActionNode.resultVariable.toString()
            eventData.actionNodeKey = nextActionNode.key
            eventData.workflowKey = lastActionNode.workflow?.key ?: ""
            eventData.actionDescriptionKey = nextActionDescriptionKey ?: ""
            eventData.containerKey = measurementLogEntry.containerKey
            eventData.timeIntervalKey = measurementLogEntry.measurementLog?.timeInterval?.key ?: ""

            eventData.sessionId = measurementSession.id
            // Taken from the same Action whose node supplies measurementVariable above.
            eventData.lastMeasurementValue = previousAction.value

            return eventData
        }

        /**
         * Creates the Event and its first call. Both early returns come before createObject, so a
         * session without a last action or a next node leaves nothing stored and nothing
         * scheduled.
         */
        private fun createAndScheduleActionNeededEvent(realm: Realm, measurementSession: MeasurementSession) {

            val previousAction = measurementSession.lastAction ?: return
            // Despite its name, this holds an ActionNode (the previous action's node) and is
            // passed as lastActionNode.
            val lastMeasurementLogEntry = previousAction.actionNode as ActionNode
            val nextActionNode = measurementSession.nextActionNode
                    ?: return

            val nextActionDescriptionKey = nextActionNode.actionType?.key

            // Milliseconds since the epoch; the same value feeds both event.date and the call's
            // date, so the two stay consistent.
            val expectedCompletionDate = expectedCompletionDate(previousAction).time
            val event = RealmService.getInstance().createObject(Event::class.java)

            event.eventType = "ST_CorrectiveAction"
            val measurementLogEntry = measurementSession.measurementLogEntry as MeasurementLogEntry
            event.storeNumber = measurementLogEntry.rootDaylog.store.number
            event.date = DateHelper.dateToISO8601String(Date(expectedCompletionDate))

            val eventData = createActionNeededEvent(event,
                    measurementLogEntry,
                    lastMeasurementLogEntry,
                    nextActionNode,
                    nextActionDescriptionKey,
                    measurementSession,
                    previousAction)

            // findActionNeededEvent looks events up by ActionNeededEvent.makeLocalKey over store
            // number, item, container, program type and time interval. This key must agree with
            // that one, or later updates and cancellations will not find this event.
            event.localKey = eventData.makeLocalKey()

            event.eventData = eventData
            // Gson serializes the unmanaged copy returned by copyFromRealm rather than the managed
            // object. eventData is assigned on the copy again so the serialized body carries it.
            val immutableEvent = realm.copyFromRealm(event)
            immutableEvent.eventData = eventData

            val eventDataString = getGson().toJson(immutableEvent)

            //Add expiry timeout to completion date
            val eventDateWithTimeout = Date(expectedCompletionDate + Action.EXPIRY_TIMEOUT)

            val scheduledCall = ScheduledCall(eventDataString,
                    ScheduledCall.TYPE_POST,
                    ScheduledCall.CALL_TYPE_INFORM_SERVER_ACTION_NEEDED,
                    eventDateWithTimeout,
                    measurementLogEntry.rootDaylog.store.number)

            // Links the event to its call; this is the link that later updates and cancellations
            // follow.
            event.scheduledCallId = scheduledCall.id
            ScheduledServiceCallsWorker.addScheduledServiceCall(scheduledCall, true)

        }

        /**
         * The localKey lookup picks the path: with no stored event, a new event and call are made;
         * with one found, that event is rescheduled in place. This code therefore never adds a
         * second event for a key it can already find.
         */
        private fun createOrUpdateActionNeededEvent(realm: Realm, measurementSession: MeasurementSession) {
            //Get event or create event as necessary
            val event: Event? = findActionNeededEvent(realm, measurementSession)
            if (event == null) {
                createAndScheduleActionNeededEvent(realm, measurementSession)
            } else {
                updateActionNeededEvent(realm, event, measurementSession)
            }
        }

        /**
         * Rebuilds the action-needed key from the session's log entry. Returns null when the
         * entry, day log or store is missing, or when no Event has the key. Missing item,
         * container, program type or interval parts become empty strings, so entries lacking the
         * same parts share a key. findFirst returns the first of several matches.
         */
        private fun findActionNeededEvent(realm: Realm, measurementSession: MeasurementSession): Event? {

            val store: Store = measurementSession.measurementLogEntry?.rootDaylog?.store
                    ?: return null
            val itemKey = measurementSession.measurementLogEntry?.itemKey ?: ""
            val containerKey = measurementSession.measurementLogEntry?.containerKey ?: ""
            val measurementProgramType = measurementSession.measurementLogEntry?.measurementProgram?.type ?: ""
            val timeIntervalKey = measurementSession.measurementLogEntry?.measurementLog?.timeInterval?.key ?: ""
            val key = ActionNeededEvent.makeLocalKey(store.number,
                    itemKey, containerKey, measurementProgramType, timeIntervalKey)

            return realm.where<Event>()
                    .equalTo("localKey", key)
                    .findFirst()
        }

        private fun getGson(): Gson {
            return GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .registerTypeAdapter(ActionNeededEvent::class.java, ActionNeededEventTypeAdapter())
                    .create()
        }

        /**
         * Reschedules an existing event: it retires the current call, recomputes the date and body
         * from the session's latest action, and queues a replacement call.
         */
        private fun updateActionNeededEvent(realm: Realm, event: Event, measurementSession: MeasurementSession) {

            //Cancel the previous scheduled call unless it is already being processed
            val scheduledCall = realm.where<ScheduledCall>().equalTo("id", event.scheduledCallId).findFirst()
            scheduledCall?.let {
                // A call already at STATUS_SUCCESS keeps its status. Any other status, including
                // an earlier cancellation, becomes canceled.
                if (it.status != ScheduledCall.STATUS_SUCCESS) {
                    it.status = ScheduledCall.STATUS_CANCELED
                }
            }

            val measurementLogEntry = measurementSession.measurementLogEntry as MeasurementLogEntry
            // Returning here, or at the null next-node check, leaves the old call with status 3
            // and schedules nothing new; the server flag stays as it was, so a later cancellation
            // still reaches a server that knows the event. The event date is already updated at
            // the second of these returns.
            val previousAction = measurementSession.lastAction ?: return
            val lastMeasurementLogEntry = previousAction.actionNode as ActionNode

            val nextActionNode = measurementSession.nextActionNode
            val nextActionDescriptionKey = nextActionNode?.actionType?.key
            val expectedCompletionDate = expectedCompletionDate(previousAction).time
            event.date = DateHelper.iso8601UTCStringFromDate(Date(expectedCompletionDate))


            if (nextActionNode == null) return

            // The server flag is cleared here, so the event counts as not sent until the new call
            // reports back.
            event.setDidUpdateServer(false, Date().time)

            val eventData = createActionNeededEvent(event,
                    measurementLogEntry,
                    lastMeasurementLogEntry,
                    nextActionNode,
                    nextActionDescriptionKey,
                    measurementSession,
                    previousAction)

            event.eventData = eventData
            val immutableEvent = realm.copyFromRealm(event)
            immutableEvent.eventData = eventData

            // The copy is taken after the date and the server flag were changed on the managed
            // event, so the body reflects those values.
            val eventDataString = getGson().toJson(immutableEvent)

            //Add expiry timeout to completion date
            val eventDateWithTimeout = Date(expectedCompletionDate + Action.EXPIRY_TIMEOUT)

            val newScheduledCall = ScheduledCall(eventDataString,
                    ScheduledCall.TYPE_POST,
                    ScheduledCall.CALL_TYPE_INFORM_SERVER_ACTION_NEEDED,
                    eventDateWithTimeout,
                    measurementLogEntry.rootDaylog.store.number)
            // The event now tracks the replacement, and the previous call keeps the status set
            // above.
            event.scheduledCallId = newScheduledCall.id
            ScheduledServiceCallsWorker.addScheduledServiceCall(newScheduledCall, true)
        }

        /**
         * Resolves the measurement log for the entry. It then scans this store's callType 0 calls
         * for one created today whose creation hour lies in the interval's hour span. Any match
         * stops it; otherwise it queues an InformMeasurementStartedBody call dated one day ahead.
         * Realm access goes through RealmService.getmRealm().
         */
        fun checkAndInformServerOfMeasurement(measurementLogEntry: MeasurementLogEntry) {
            //Check if server has been informed of measurement, if not, create call request to inform
            val store = measurementLogEntry.rootDaylog.store
            val realm = RealmService.getmRealm()
            val measurementLogDAO = MeasurementLogDAO(realm)

            ZYLog.log("ScheduledServiceCalls Checking to see if informing server of measurement is needed")

            //Only proceed if measurementLog exists
            val measurementLog= when(val type=measurementLogEntry.type()){
                 is MeasurementLogEntryType.MeasurementLog -> type.measurementLog
                is MeasurementLogEntryType.Daily -> measurementLogDAO.findLatestMeasurementLog(type.dayLog.id)
            }?: return

            //Check to see if an inform call was already created within this time interval today
            val timeInterval = measurementLog.timeInterval
            // Only the hour fields of the interval's start and end are used below.
            val startTime = Calendar.getInstance()
            val endTime = Calendar.getInstance()
            startTime.time = timeInterval.startTime
            endTime.time = timeInterval.endTime

            // Calls of every status match this filter, so a canceled call from this interval still
            // stops a new one.
            val prevCalls = realm.where<ScheduledCall>()
                    .equalTo("callType", 0)
                    .equalTo("storeNumber",store.number)
                    .findAll()

            val currentTime = Calendar.getInstance()
            for (call in prevCalls) {
                val timeCreated = call.createdAt
                val calendarCreatedAt = Calendar.getInstance()
                calendarCreatedAt.time = timeCreated

                // Same year plus same day of year means the call was created on today's date in
                // the device time zone.
                val sameYear = calendarCreatedAt.get(Calendar.YEAR) == currentTime.get(Calendar.YEAR)
                val sameDay = calendarCreatedAt.get(Calendar.DAY_OF_YEAR) == currentTime.get(Calendar.DAY_OF_YEAR)

                // Hours are compared inclusively and minutes are ignored. For an interval from
                // 08:30 to 11:15, calls created at 08:05 or 11:50 still match, because their hours
                // are 8 and 11.
                val withinTimeFrameLower = calendarCreatedAt.get(Calendar.HOUR_OF_DAY) >= startTime.get(Calendar.HOUR_OF_DAY)
                val withinTimeFrameHigher = calendarCreatedAt.get(Calendar.HOUR_OF_DAY) <= endTime.get(Calendar.HOUR_OF_DAY)

                if (sameYear && sameDay && withinTimeFrameLower && withinTimeFrameHigher) {
                    //Server has already been informed, abort
                    Log.d(TAG, "Found a call to inform, aborting ...")
                    return
                }
            }
            Log.d(TAG, "Adding call to inform server of measurement")

            //If reached this point, no call to inform exists, call should be made

            val informRequestBody = InformMeasurementStartedBody(store.number,measurementLogEntry.rootDaylog.id,measurementLog.timeInterval.key)
            val requestBody = getGson().toJson(informRequestBody)
            // The inform call is dated one day from now, as the action cancel call is.
            val tomorrow = Calendar.getInstance()
            tomorrow.add(Calendar.DATE, 1)

            val scheduledCall = ScheduledCall(requestBody,
                    ScheduledCall.TYPE_POST,
                    ScheduledCall.CALL_TYPE_INFORM_SERVER_MEASUREMENT_START,
                    tomorrow.time,
                    store.number)

            ScheduledServiceCallsWorker.addScheduledServiceCall(scheduledCall,true)
        }

        /**
         * Finds the timer event by store number and by a key made from the action id, its date and
         * its expected completion date, both as ISO strings. It only matches if these give the key
         * that scheduleTimerStartEvent stored through timerEvent.makeLocalKey(). With no match
         * nothing changes. If the action has no session or log entry, the !! operators throw
         * before any Realm work.
         */
        fun scheduleTimerCancelEvent(action:Action){
            val realmService = RealmService.getInstance()
            val clientNumber = action.measurementSession!!.measurementLogEntry!!.rootDaylog.store.number
            val eventId = action.measurementSession!!.measurementLogEntry!!.ingKey
            val eventDate = isoString(action.date)
            val timeLimitDateString = isoString(expectedCompletionDate(action))
            realmService.update { realm->

                //Check event
                val event = realm.where<Event>()
                        .equalTo("storeNumber", clientNumber).equalTo("localKey", TimerEvent.makeLocalKey(action.id,eventDate,timeLimitDateString))
                        .findFirst()
                event?.let {
                    //Event exists for this action, cancel it
                    //Cancel any relevant scheduled calls
                    val scheduledCall = realm.where<ScheduledCall>().equalTo("id", event.scheduledCallId).findFirst()
                    scheduledCall?.let {
                        it.status = ScheduledCall.STATUS_CANCELED
                    }
                    // If the server never learned of the timer, cancelling the local call is the
                    // only effect.
                    if(event.isDidUpdateServer){
                        //Server aware of this event, notify them of cancellation
                        val gson = getGson()
                        // The cancel body is the stored timer body parsed back from
                        // eventDataString, so it repeats the original timer's fields, with
                        // isCanceled set and cancelledDate set to now.
                        val timerEvent = gson.fromJson(event.eventDataString, TimerEvent::class.java)
                        timerEvent.isCanceled = true
                        timerEvent.cancelledDate = isoString(Date())
                        // days(1) is passed in the date position of ScheduledCall.
                        val cancelTimer = days(1)

                        val cancelEventRequest = ScheduledCall(
                                gson.toJson(timerEvent),
                                ScheduledCall.TYPE_POST,
                                ScheduledCall.CALL_TYPE_TIMER,
                                cancelTimer,
                                clientNumber)
                        // Points the event at the cancel request, so it now tracks that call
                        // instead of the timer call.
                        event.scheduledCallId = cancelEventRequest.id
                        ScheduledServiceCallsWorker.addScheduledServiceCall(cancelEventRequest,true)
                    }//Else, if server is not aware of event, do nothing

                }
            }
        }

        /**
         * Builds a Timer Event and its TimerEvent body from the action, then queues a timer call
         * dated at the expected completion time. The body is kept both as eventData and as JSON in
         * eventDataString; scheduleTimerCancelEvent later parses that JSON back to build the
         * cancel body.
         */
        fun scheduleTimerStartEvent(action: Action){
            val realmService = RealmService.getInstance()
            val clientNumber = action.measurementSession!!.measurementLogEntry!!.rootDaylog.store.number
            realmService.update { realm->

                //Create event
                val event = realmService.createObject(Event::class.java)
                event.date = isoString(action.date)
                event.eventType = "Timer"

                //Event detail object
                val timerEvent = TimerEvent(event)

                val actionNode = action.actionNode
                // Template, workflow and branches all come from the node, so without one it logs
                // and leaves the update block with no call queued.
                if (actionNode==null) {
                    ZYLog.logNoFormat("ScheduledServiceCalls: could not schedule timer event, action node is null!")
                    return@update
                }

                val dateCompleted = expectedCompletionDate(action)
                // The timeLimit of the first branch whose condition is TimeLimitExceeded, or null
                // when no branch has that condition.
                val timeLimit = actionNode.branches.firstOrNull { it.conditionType == ConditionType.TimeLimitExceeded }?.timeLimit

                timerEvent.timerTemplateKey = actionNode.timerTemplateKey
                timerEvent.actionKey = action.id
                // Filled from the workflow's type, or an empty string when there is no workflow.
                timerEvent.workflowKey = actionNode.workflow?.type?:""
                timerEvent.actionNodeKey = actionNode.key
                timerEvent.zyKey = action.measurementSession?.measurementLogEntry?.itemKey?:""
                timerEvent.zyContainerKey = action.measurementSession?.measurementLogEntry?.containerKey?:""
                timerEvent.zyIngKey= action.measurementSession?.measurementLogEntry?.ingKey
                timerEvent.productName= action.measurementSession?.measurementLogEntry?.itemName?:""
                timerEvent.productFullName= action.measurementSession?.measurementLogEntry?.fullName?:""
                timerEvent.productImageName = action.measurementSession?.measurementLogEntry?.itemImageName?:""
                timerEvent.startedDate = DateHelper.dateToISO8601String(action.date)
                timerEvent.endDate = DateHelper.dateToISO8601String(dateCompleted)
                timerEvent.isCanceled = false
                timerEvent.nextActionTimeLimit = timeLimit
                // An empty user name is replaced by the localized R.string.n_a text.
                timerEvent.employeeName = if (action.userName.isEmpty()) getString(R.string.n_a) else action.userName

                // Serialized once; this one string is both the stored eventDataString and the
                // call's body.
                val immutableTimerEvent = getGson().toJson(timerEvent)
                event.storeNumber = clientNumber
                event.eventData = timerEvent
                event.eventDataString = immutableTimerEvent
                event.localKey = timerEvent.makeLocalKey()


                // The call is dated at the expected completion time rather than at the action's
                // start.
                val startTimer=dateCompleted
                val scheduledCall = ScheduledCall(
                        immutableTimerEvent,
                        ScheduledCall.TYPE_POST,
                        ScheduledCall.CALL_TYPE_TIMER,
                        startTimer, //Run timer at dateCompleted
                        clientNumber)
                event.scheduledCallId = scheduledCall.id
                ScheduledServiceCallsWorker.addScheduledServiceCall(scheduledCall,true)
            }
        }

        /**
         * Runs in one RealmService.update block. WAITING_FOR_ACTION and ACTION_IN_PROGRESS
         * sessions get their action-needed event created or rescheduled; any other status cancels
         * it. On an existing event with a last action and a next node, each call cancels the
         * pending call, unless it already succeeded, and queues a new one.
         */
        fun updateSessionEvents(measurementSession: MeasurementSession) {

            val realmService = RealmService.getInstance()
            realmService.update { realm ->
                val measurementSessionStatus = measurementSession.sessionStatus
                if (measurementSessionStatus == Constants.MeasurementSessionStatus.WAITING_FOR_ACTION
                        || measurementSessionStatus == Constants.MeasurementSessionStatus.ACTION_IN_PROGRESS) {
                    //Only schedule call if waiting for valid action.
                    //Any other status triggers cancellation
                    createOrUpdateActionNeededEvent(realm, measurementSession)
                } else {
                    //Cancel the ActionNeeded event for this session
                    cancelActionNeededEvent(realm, measurementSession)
                }
            }

        }
    }
}
