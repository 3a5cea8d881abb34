/*
 * Declares the Retrofit endpoints for reading and writing a store's settings, each sending a token
 * in a BasicAuthentication header. Loading is a GET under SubtempService with arbitrary query
 * parameters that returns raw Gson JSON; saving POSTs a SettingsJSON body under a SubwayService
 * path.
 */
package com.bridabex.subtemp.services

import com.google.gson.JsonObject
import com.bridabex.subtemp.model.settingsjson.SettingsJSON
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface SettingsService {

    @GET("SubtempService/Store/{storeKey}/Settings")
    fun loadSettings(@Header("BasicAuthentication") token: String, @Path("storeKey") storeKey: String, @QueryMap jsonObject: Map<String, @JvmSuppressWildcards Any>): Single<JsonObject>

    @POST("SubwayService/Subventory/Store/{storeKey}/Settings")
    fun saveSettings(@Header("BasicAuthentication") token: String, @Path("storeKey") storeKey: String, @Body settings: SettingsJSON): Single<SaveSettingsResponse>

}
