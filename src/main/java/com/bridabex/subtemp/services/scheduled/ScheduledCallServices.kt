package com.bridabex.subtemp.services.scheduled

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The server's endpoints for the stored notification calls; each takes the call's JSON body as it
 * was stored. Timer calls go to TimersService.
 */
interface ScheduledCallServices {

    @POST("SubtempService/Store/{storeNumber}/MeasurementStarted")
    fun informMeasurementStarted(@Path("storeNumber") storeNumber: String, @Body body: RequestBody): Call<ResponseBody>

    @POST("SubtempService/Store/{storeNumber}/Events")
    fun actionNeeded(@Path("storeNumber") storeNumber: String, @Body body: RequestBody): Call<ResponseBody>

    @POST("SubtempService/Store/{storeNumber}/Events/Cancel")
    fun cancelAction(@Path("storeNumber") storeNumber: String, @Body body: RequestBody): Call<ResponseBody>

    @POST("SubtempService/Store/{storeNumber}/Events/Proceed")
    fun proceedAction(@Path("storeNumber") storeNumber: String, @Body body: RequestBody): Call<ResponseBody>
}
