package com.bridabex.subtemp.gotemp360.services

import com.bridabex.subtemp.services.sense.SensorsReadings
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The store's Sense sensors on the server: their latest readings, and a unit's readings over a period. */
interface SensorsService {

    @GET("gotemp/stores/{storeNumber}/sensors/readings")
    fun sensorsReadings(@Path("storeNumber") storeNumber: String): Single<SensorsReadings>

    /** [from] and [to] are ISO 8601 UTC dates. */
    @GET("gotemp/stores/{storeNumber}/equipment/readings")
    fun equipmentReadings(
        @Path("storeNumber") storeNumber: String,
        @Query("productContainerKey") productContainerKey: String?,
        @Query("from") from: String,
        @Query("to") to: String
    ): Single<EquipmentReadingsResponse>
}
