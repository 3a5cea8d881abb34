/*
 * Retrofit API that fetches a store's equipment list as raw Gson JSON.
 */
package com.bridabex.subtemp.services.temperatures

import com.google.gson.JsonObject

import io.reactivex.Single

interface TemperatureConfigService {

    /**
     * The storeNumber argument fills the {storeKey} path segment; the Single emits one result or
     * an error.
     */
    @retrofit2.http.GET("gotemp/stores/{storeKey}/equipments")
    fun ztItems(
        @retrofit2.http.Path("storeKey") storeNumber: String
    ): Single<JsonObject>
}
