package com.bridabex.subtemp.services.scheduled

import android.content.Context
import com.bridabex.subtemp.services.RestClientFactory
import com.bridabex.subtemp.services.scheduled.requestbody.timers.event.TimerEvent
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Builds the request of a stored call from its type, store and JSON body. A call with an unknown
 * type or no body gets none, and the worker leaves it for a later run.
 */
object ScheduledCallFactory {

    private val json = "application/json".toMediaType()

    @JvmStatic
    fun getScheduledServiceCall(context: Context, call: ScheduledCall): Call<ResponseBody>? {
        val postBody = call.postBody ?: return null
        val storeNumber = call.storeNumber
        val body = postBody.toRequestBody(json)
        return when (call.callType) {
            ScheduledCall.CALL_TYPE_INFORM_SERVER_MEASUREMENT_START ->
                RestClientFactory.scheduledCallServices().informMeasurementStarted(storeNumber, body)
            ScheduledCall.CALL_TYPE_INFORM_SERVER_ACTION_NEEDED ->
                RestClientFactory.scheduledCallServices().actionNeeded(storeNumber, body)
            ScheduledCall.CALL_TYPE_CANCEL_ACTION ->
                RestClientFactory.scheduledCallServices().cancelAction(storeNumber, body)
            ScheduledCall.CALL_TYPE_PROCEED_ACTION ->
                RestClientFactory.scheduledCallServices().proceedAction(storeNumber, body)
            ScheduledCall.CALL_TYPE_TIMER ->
                RestClientFactory.timersService().timer(storeNumber, Gson().fromJson(postBody, TimerEvent::class.java))
            else -> null
        }
    }
}
