/*
 * Retrofit API that posts a TimerEvent body to one store's timers endpoint.
 */
package com.bridabex.subtemp.services.timers

import com.bridabex.subtemp.services.scheduled.requestbody.timers.event.TimerEvent

import okhttp3.ResponseBody

import retrofit2.Call

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface TimersService {

    /**
     * The returned Call sends nothing until it is executed or enqueued, and the ResponseBody comes
     * back unparsed.
     */
    @POST("gotemp/stores/{storeNumber}/timers")
    fun timer(
            @Path("storeNumber") storeNumber : String,
            @Body timerEvent: TimerEvent
    ): Call<ResponseBody>
}
